package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnelio.play.R;

/**
 * Abstract binding for R.layout.pop_gift_giving_tips.
 */
public abstract class PopGiftGivingTipsBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox cbNoMoreReminders;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvIGotIt;

    @NonNull
    public final TextView tvKeepGiving;

    protected PopGiftGivingTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbNoMoreReminders, TextView tvContent, TextView tvIGotIt, TextView tvKeepGiving) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbNoMoreReminders = cbNoMoreReminders;
        this.tvContent = tvContent;
        this.tvIGotIt = tvIGotIt;
        this.tvKeepGiving = tvKeepGiving;
    }

    @NonNull
    public static PopGiftGivingTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopGiftGivingTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.pop_gift_giving_tips, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopGiftGivingTipsBinding bind(@NonNull View view) {
        return (PopGiftGivingTipsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pop_gift_giving_tips);
    }
}
