package com.calnelio.play.common.dialog;

/** The female new-user task entry; confirm opens the task page. */
public class FemaleTaskDialog extends HomeTipDialog {

    public static FemaleTaskDialog newInstance(String type) {
        return withArgs(new FemaleTaskDialog(), "type", type);
    }

    @Override
    protected String title() {
        return "新人任务";
    }

    @Override
    protected String content() {
        return "完成新人任务，领取奖励";
    }

    @Override
    protected String button() {
        return "去完成";
    }
}
