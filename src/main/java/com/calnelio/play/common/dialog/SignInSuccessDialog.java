package com.calnelio.play.common.dialog;

/** Shown after a sign-in: what it earned. */
public class SignInSuccessDialog extends HomeTipDialog {

    public static SignInSuccessDialog newInstance(String reward) {
        return withArgs(new SignInSuccessDialog(), "reward", reward);
    }

    /** The confirm button's listener (the dialog closes after it). */
    public void setClick(android.view.View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    @Override
    protected String title() {
        return "签到成功";
    }

    @Override
    protected String content() {
        return "获得 " + arg("reward");
    }

    @Override
    protected String button() {
        return "好的";
    }
}
