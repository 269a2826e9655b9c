/*
 * Base type for the pop_user_extra_reward binding; it adds no view references and only forwards
 * its constructor arguments to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.pop_user_extra_reward. */
public abstract class PopUserExtraRewardBinding extends ViewDataBinding {

    protected PopUserExtraRewardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
