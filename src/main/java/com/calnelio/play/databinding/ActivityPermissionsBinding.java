/*
 * Exposes the four SettingBar rows of the activity_permissions layout as final fields, so callers
 * reach them without an id lookup. The protected constructor sets them once, from views a subclass
 * resolves.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.calnelio.component.base.widget.SettingBar;

/** Abstract binding for R.layout.activity_permissions. */
public abstract class ActivityPermissionsBinding extends ViewDataBinding {
    @NonNull public final SettingBar settingBarAppPermissionsDesc;
    @NonNull public final SettingBar settingBarNotify;
    @NonNull public final SettingBar settingBarSystemAuthority;
    @NonNull public final SettingBar settingBarThirdPartySdk;

    /**
     * The four SettingBar arguments are in field-name order, so a subclass must supply them in
     * that order and not in layout order.
     */
    protected ActivityPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount, SettingBar settingBarAppPermissionsDesc, SettingBar settingBarNotify, SettingBar settingBarSystemAuthority, SettingBar settingBarThirdPartySdk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingBarAppPermissionsDesc = settingBarAppPermissionsDesc;
        this.settingBarNotify = settingBarNotify;
        this.settingBarSystemAuthority = settingBarSystemAuthority;
        this.settingBarThirdPartySdk = settingBarThirdPartySdk;
    }
}
