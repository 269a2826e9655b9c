/*
 * Base binding for the account safety layout; it exposes the one setting bar that the layout gives
 * an id.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.calnelio.component.base.widget.SettingBar;

/** Abstract binding for R.layout.activity_account_safety. */
public abstract class ActivityAccountSafetyBinding extends ViewDataBinding {
    @NonNull public final SettingBar settingCancelAccount;

    /**
     * A subclass finds the setting bar and passes it in; _root and _localFieldCount go straight to
     * ViewDataBinding.
     */
    protected ActivityAccountSafetyBinding(Object _bindingComponent, View _root, int _localFieldCount, SettingBar settingCancelAccount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingCancelAccount = settingCancelAccount;
    }
}
