/*
 * Carries no view fields; ItemChatCommonWordsBindingImpl calls this constructor with a local field
 * count of 0, which reaches ViewDataBinding as is.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_chat_common_words. */
public abstract class ItemChatCommonWordsBinding extends ViewDataBinding {

    protected ItemChatCommonWordsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
