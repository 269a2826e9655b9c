/*
 * Lists the user's phone, real-person and ID-card approvals with a status line each, and opens the
 * verification screens. The list request runs on each resume, so a verification done on another
 * screen shows on return. Its Disposable is kept so a new request cancels the old one and destroy
 * cancels the last. The photo, video and ID-card rows open their screens; the video row has no
 * status line.
 */
package com.calnelio.play.ui.mine.certification;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.calnelio.play.R;
import com.calnelio.play.common.base.BasePresenter;
import com.calnelio.play.common.base.ToolbarActivity;
import com.calnelio.play.common.bean.MineVerBean;
import com.calnelio.play.ui.mine.certification.idcard.IDCardActivity;
import com.calnelio.play.ui.mine.certification.picture.PictureVerActivity;
import com.calnelio.play.ui.mine.certification.video.VideoVerActivity;
import com.calnelio.play.ui.mine.setting.wxnumber.model.MyWxNumModel;

import app.util.ToastKit;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 我的认证: the phone, real-person and ID-card approvals with their review state, each row opening
 * its verification screen; the video verification sits beside the photo one.
 */
public class MineCertificationActivity extends ToolbarActivity<BasePresenter, Object> {
    /**
     * At most one list request is alive; onResume and onDestroy both dispose it.
     */
    private Disposable disposable;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MineCertificationActivity.class));
    }

    @Override
    protected boolean isBack() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_cert_list;
    }

    @Override
    protected void initView() {
        setTvTitle(R.string.mine_certification);
        // Rows are wired once; statuses are filled later by the request.
        findViewById(R.id.ll_cert_picture).setOnClickListener(v -> PictureVerActivity.start(this));
        findViewById(R.id.ll_cert_video).setOnClickListener(v -> VideoVerActivity.start(this));
        findViewById(R.id.ll_cert_id_card).setOnClickListener(v -> IDCardActivity.start(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Disposes a request still running from an earlier resume so two answers cannot race onto
        // the labels.
        if (disposable != null) disposable.dispose();
        disposable = new MyWxNumModel().userApproveListCase().subscribe(bean -> {
            // A missing approval passes null, which showStatus shows as not certified.
            showStatus(R.id.tv_cert_phone_status, bean.getPhoneApprove() == null ? null : bean.getPhoneApprove().getCheckStatus());
            showStatus(R.id.tv_cert_picture_status, bean.getRealApproveNew() == null ? null : bean.getRealApproveNew().getCheckStatus());
            showStatus(R.id.tv_cert_id_card_status, bean.getIdCardApproveNew() == null ? null : bean.getIdCardApproveNew().getCheckStatus());
        }, e -> ToastKit.show(e.getMessage()));
    }

    /**
     * Example: "0" shows 审核中, "1" 已认证, "2" 未通过; null or any other value keeps the 未认证 default.
     */
    private void showStatus(int id, String checkStatus) {
        String text = "未认证";
        if ("0".equals(checkStatus)) text = "审核中";
        else if ("1".equals(checkStatus)) text = "已认证";
        else if ("2".equals(checkStatus)) text = "未通过";
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    protected void onDestroy() {
        // Disposed before super so a late answer cannot write to destroyed views.
        if (disposable != null) disposable.dispose();
        super.onDestroy();
    }
}
