package com.calnelio.play.common.dialog;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.calnelio.play.ui.msg.im.detail.ChargeModel;

/** Dialogs several screens open the same way. */
public class DialogHelper {

    /** The balance is too low: shows it with a way to recharge (type tells where the recharge comes from). */
    public static void showNoBalanceDialog(Activity activity, String otherUserId, String type) {
        if (!(activity instanceof FragmentActivity)) return;
        FragmentActivity fa = (FragmentActivity) activity;
        new ChargeModel().rechargeInfo().subscribe(
                bean -> RechargeDialog.newInstance(type, bean, otherUserId).show(fa.getSupportFragmentManager(), "no_balance"),
                e -> RechargeDialog.newInstance(type, null, otherUserId).show(fa.getSupportFragmentManager(), "no_balance"));
    }
}
