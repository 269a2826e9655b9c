/*
 * Declares the base binding for pop_gift_giving_tips, exposing a CheckBox and three TextViews as
 * public final fields that the constructor sets once.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.pop_gift_giving_tips. */
public abstract class PopGiftGivingTipsBinding extends ViewDataBinding {
    @NonNull public final CheckBox cbNoMoreReminders;
    @NonNull public final TextView tvContent;
    @NonNull public final TextView tvIGotIt;
    @NonNull public final TextView tvKeepGiving;

    /**
     * Subclasses must pass the views in this parameter order, which differs from the slot order
     * the implementation maps them into.
     */
    protected PopGiftGivingTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbNoMoreReminders, TextView tvContent, TextView tvIGotIt, TextView tvKeepGiving) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbNoMoreReminders = cbNoMoreReminders;
        this.tvContent = tvContent;
        this.tvIGotIt = tvIGotIt;
        this.tvKeepGiving = tvKeepGiving;
    }
}
