/*
 * Declares no view fields; the protected constructor hands the binding component, root view and
 * local field count to ViewDataBinding unchanged.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.fragment_male_unread_msg. */
public abstract class FragmentMaleUnreadMsgBinding extends ViewDataBinding {

    protected FragmentMaleUnreadMsgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
