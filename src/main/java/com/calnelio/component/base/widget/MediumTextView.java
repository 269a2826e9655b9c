package com.calnelio.component.base.widget;

/**
 * Inherits the one-time font padding trim from TextView and cannot be subclassed.
 */
public final class MediumTextView extends com.calnelio.component.base.widget.TextView {
}
