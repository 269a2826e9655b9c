/*
 * Holds the views of the charge setting layout: a toolbar, a scroll view, eight setting bars, five
 * switches and one text view. A subclass finds each view and passes it to the constructor, which
 * stores each one in a final public field, so callers can read the views directly without lookups.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.calnelio.component.base.widget.SettingBar;
import com.google.android.material.appbar.MaterialToolbar;

/** Abstract binding for R.layout.activity_charge_setting. */
public abstract class ActivityChargeSettingBinding extends ViewDataBinding {
    @NonNull public final NestedScrollView scrollView;
    /**
     * Five of the eight setting bars share a name suffix with a switch: ReceiveOne,
     * ReceiveVideoCall, ReceiveVoiceCall, SignUpChatFreely and VideoSnatchRingtone. TextCharge,
     * VideoCharge and VoiceCharge have no matching switch.
     */
    @NonNull public final SettingBar settingBarReceiveOne;
    @NonNull public final SettingBar settingBarReceiveVideoCall;
    @NonNull public final SettingBar settingBarReceiveVoiceCall;
    @NonNull public final SettingBar settingBarSignUpChatFreely;
    @NonNull public final SettingBar settingBarTextCharge;
    @NonNull public final SettingBar settingBarVideoCharge;
    @NonNull public final SettingBar settingBarVideoSnatchRingtone;
    @NonNull public final SettingBar settingBarVoiceCharge;
    /**
     * The five switches use the same suffixes as the five setting bars noted above.
     */
    @NonNull public final Switch switchReceiveOne;
    @NonNull public final Switch switchReceiveVideoCall;
    @NonNull public final Switch switchReceiveVoiceCall;
    @NonNull public final Switch switchSignUpChatFreely;
    @NonNull public final Switch switchVideoSnatchRingtone;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final AppCompatTextView tvExchangeRate;

    /**
     * Parameters follow the field order, which is alphabetical by field name. The subclass passes
     * its views by position, so any added view must go at the same place in both this signature
     * and the subclass call.
     */
    protected ActivityChargeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, NestedScrollView scrollView, SettingBar settingBarReceiveOne, SettingBar settingBarReceiveVideoCall, SettingBar settingBarReceiveVoiceCall, SettingBar settingBarSignUpChatFreely, SettingBar settingBarTextCharge, SettingBar settingBarVideoCharge, SettingBar settingBarVideoSnatchRingtone, SettingBar settingBarVoiceCharge, Switch switchReceiveOne, Switch switchReceiveVideoCall, Switch switchReceiveVoiceCall, Switch switchSignUpChatFreely, Switch switchVideoSnatchRingtone, MaterialToolbar toolbar, AppCompatTextView tvExchangeRate) {
        // _root and _localFieldCount go straight to ViewDataBinding; only the views are stored
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.settingBarReceiveOne = settingBarReceiveOne;
        this.settingBarReceiveVideoCall = settingBarReceiveVideoCall;
        this.settingBarReceiveVoiceCall = settingBarReceiveVoiceCall;
        this.settingBarSignUpChatFreely = settingBarSignUpChatFreely;
        this.settingBarTextCharge = settingBarTextCharge;
        this.settingBarVideoCharge = settingBarVideoCharge;
        this.settingBarVideoSnatchRingtone = settingBarVideoSnatchRingtone;
        this.settingBarVoiceCharge = settingBarVoiceCharge;
        this.switchReceiveOne = switchReceiveOne;
        this.switchReceiveVideoCall = switchReceiveVideoCall;
        this.switchReceiveVoiceCall = switchReceiveVoiceCall;
        this.switchSignUpChatFreely = switchSignUpChatFreely;
        this.switchVideoSnatchRingtone = switchVideoSnatchRingtone;
        this.toolbar = toolbar;
        this.tvExchangeRate = tvExchangeRate;
    }
}
