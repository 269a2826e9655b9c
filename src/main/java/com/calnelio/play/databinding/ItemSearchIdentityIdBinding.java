package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnelio.play.R;

/**
 * Abstract binding for R.layout.item_search_identity_id.
 */
public abstract class ItemSearchIdentityIdBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final TextView tvToChat;

    @NonNull
    public final TextView tvUsername;

    protected ItemSearchIdentityIdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHead, TextView tvToChat, TextView tvUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.tvToChat = tvToChat;
        this.tvUsername = tvUsername;
    }

    @NonNull
    public static ItemSearchIdentityIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchIdentityIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_search_identity_id, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchIdentityIdBinding bind(@NonNull View view) {
        return (ItemSearchIdentityIdBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_search_identity_id);
    }
}
