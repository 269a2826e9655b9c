package com.calnelio.play.common.dialog;

/** The male new-user activity: the diamonds on offer; confirm opens the activity page. */
public class NewUserDialog extends HomeTipDialog {

    public static NewUserDialog newInstance(String diamond) {
        return withArgs(new NewUserDialog(), "diamond", diamond);
    }

    @Override
    protected String title() {
        return "新人专享";
    }

    @Override
    protected String content() {
        return "送你钻石 x" + arg("diamond");
    }

    @Override
    protected String button() {
        return "去看看";
    }
}
