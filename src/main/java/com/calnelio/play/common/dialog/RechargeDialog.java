package com.calnelio.play.common.dialog;

import android.os.Bundle;

import com.calnelio.play.common.bean.RechargeListBean;
import com.calnelio.play.ui.mine.recharge.RechargeActivity;

/** The balance, with a way to the recharge screen (type says where the recharge comes from, e.g. "303" the gift panel). */
public class RechargeDialog extends HomeTipDialog {

    public static RechargeDialog newInstance(String type, RechargeListBean bean, String otherUserId) {
        RechargeDialog dialog = withArgs(new RechargeDialog(), "type", type, "otherUserId", otherUserId);
        dialog.requireArguments().putInt("diamond", bean == null ? 0 : bean.getDiamond());
        dialog.setOnClickListener(v -> RechargeActivity.start(v.getContext(), type, otherUserId));
        return dialog;
    }

    @Override
    protected String title() {
        return "钻石余额";
    }

    @Override
    protected String content() {
        Bundle args = requireArguments();
        return args.getInt("diamond") + " 钻石";
    }

    @Override
    protected String button() {
        return "去充值";
    }
}
