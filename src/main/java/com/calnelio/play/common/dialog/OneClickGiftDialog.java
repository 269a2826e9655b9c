package com.calnelio.play.common.dialog;

/** The new user's one-click gift: type "1" diamonds, "2" free video cards; again=true when offered once more after a call. */
public class OneClickGiftDialog extends HomeTipDialog {

    public static OneClickGiftDialog newInstance(String type, String amount) {
        return newInstance(type, amount, false);
    }

    public static OneClickGiftDialog newInstance(String type, String amount, boolean again) {
        return withArgs(new OneClickGiftDialog(), "type", type, "amount", amount, "again", again ? "1" : "");
    }

    @Override
    protected String title() {
        return arg("again").isEmpty() ? "新人礼包" : "再送你一份礼包";
    }

    @Override
    protected String content() {
        return "2".equals(arg("type")) ? "免费视频卡 x" + arg("amount") : "钻石 x" + arg("amount");
    }
}
