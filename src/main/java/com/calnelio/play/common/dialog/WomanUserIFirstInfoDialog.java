package com.calnelio.play.common.dialog;

import android.os.Bundle;

/**
 * 女用户未认证提示: "去认证" 回调 setOnClickListener
 */
public class WomanUserIFirstInfoDialog extends EnterCloseDialogV2 {

    public static WomanUserIFirstInfoDialog newInstance() {
        WomanUserIFirstInfoDialog dialog = new WomanUserIFirstInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", "真人认证");
        bundle.putString("content", "完成真人认证后才能获得更多推荐和收益");
        bundle.putString("close", "稍后再说");
        bundle.putString("enter", "去认证");
        dialog.setArguments(bundle);
        return dialog;
    }
}
