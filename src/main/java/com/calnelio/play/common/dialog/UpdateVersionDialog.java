package com.calnelio.play.common.dialog;

import android.os.Bundle;
import android.view.View;

/**
 * 版本更新提示: 强制更新时不显示 "以后再说"
 */
public class UpdateVersionDialog extends EnterCloseDialogV2 {

    public static UpdateVersionDialog newInstance(String details, boolean constraint) {
        UpdateVersionDialog dialog = new UpdateVersionDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", "发现新版本");
        bundle.putString("content", details);
        bundle.putString("close", "以后再说");
        bundle.putString("enter", "立即更新");
        dialog.setArguments(bundle);
        dialog.setClose(constraint);
        dialog.setCancelable(!constraint);
        return dialog;
    }

    public void setClick(View.OnClickListener onClickListener) {
        setOnClickListener(onClickListener);
    }
}
