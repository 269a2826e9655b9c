package com.calnelio.play.pop;

import android.content.Context;
import android.widget.TextView;

import com.calnelio.play.R;
import com.calnelio.play.common.utils.ContextChecker;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 解锁视频弹窗: 标题、说明、确认和取消按钮, 点击按钮后关闭并回调
 */
public class PopViewVideo extends CenterPopupView {
    private final String title, content, confirmText, cancelText;
    private Runnable onConfirm, onCancel;

    public PopViewVideo(Context context, String title, String content, String confirmText, String cancelText) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    public PopViewVideo addOnConfirmListener(Runnable onConfirm) {
        this.onConfirm = onConfirm;
        return this;
    }

    public PopViewVideo addOnCancelListener(Runnable onCancel) {
        this.onCancel = onCancel;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_view_video;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView confirm = findViewById(R.id.tv_confirm), cancel = findViewById(R.id.tv_cancel);
        confirm.setText(confirmText);
        cancel.setText(cancelText);
        confirm.setOnClickListener(v -> {
            dismiss();
            if (onConfirm != null) onConfirm.run();
        });
        cancel.setOnClickListener(v -> {
            dismiss();
            if (onCancel != null) onCancel.run();
        });
    }

    public static void showPop(Context context, PopViewVideo popViewVideo) {
        if (!ContextChecker.check(context)) {
            return;
        }
        new XPopup.Builder(context).hasShadowBg(true).asCustom(popViewVideo).show();
    }
}
