/*
 * Shows the user's bound account number and lets them set or reset it. Each onResume asks the
 * presenter for the stored info, and queryWxInfoCallBack then shows either the empty placeholder
 * or the QR code, number, unlock price and review status, and sets the setting button for that
 * status. Tapping that button asks the presenter for the verification list, and
 * userApproveListCase decides what comes next. If phone, real-name and ID-card checks are not all
 * "1", it opens the certification dialog. If the number was already approved, it asks for
 * confirmation first; otherwise it opens SettingMyWxNumberActivity directly. The click flow reads
 * mWxInfoBean and status, which only queryWxInfoCallBack fills, so it depends on that callback
 * having run first.
 */
package com.calnelio.play.ui.mine.setting.wxnumber;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnelio.play.R;
import com.calnelio.play.common.base.ToolbarActivity;
import com.calnelio.play.common.bean.MineVerBean;
import com.calnelio.play.common.dialog.UIDialog;
import com.calnelio.play.common.glide.GlideImageLoader;
import com.calnelio.play.common.umeng_event.UmengEvent;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.ui.home.bean.WxInfoBean;
import com.calnelio.play.ui.mine.certification.MineCertificationActivity;
import com.calnelio.play.ui.mine.setting.wxnumber.contract.MyWxNumberContract;
import com.calnelio.play.ui.mine.setting.wxnumber.model.MyWxNumModel;
import com.calnelio.play.ui.mine.setting.wxnumber.present.MyWxNumberPresent;

import screen.ScreenUtils;

/**
 * 我的微信号
 */
public class MyWxNumberActivity extends ToolbarActivity<MyWxNumberPresent, MyWxNumModel> implements MyWxNumberContract.View {

    @BindView(R.id.iv_empty_wx)
    ImageView iv_empty_wx;

    @BindView(R.id.iv_wx_code)
    ImageView iv_wx_code;

    @BindView(R.id.tv_setting_wx)
    TextView tv_setting_wx;

    @BindView(R.id.tv_wx_num)
    TextView tv_wx_num;

    @BindView(R.id.tv_set_status)
    TextView tv_set_status;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.ll_wx_top)
    LinearLayout ll_wx_top;

    @BindView(R.id.ll_wx_bottom)
    LinearLayout ll_wx_bottom;
    /**
     * Last non-null info from queryWxInfoCallBack, handed to SettingMyWxNumberActivity. It is null
     * until such a callback arrives, and a later null response does not clear it.
     */
    private WxInfoBean mWxInfoBean;
    /**
     * Review status of the bound number, copied in queryWxInfoCallBack. Starting as "" means
     * userApproveListCase skips the re-set confirmation when no number has been seen.
     */
    private String status ="";

    public static void start(Context context) {
        Intent intent = new Intent(context, MyWxNumberActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isBack() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_wx_number;
    }

    @Override
    protected void initView() {
        AppUtils.umengEventObject(this, UmengEvent.EVEN_MY_WECHAT);
        setTvTitle("我的微信号");
    }


    @OnClick({R.id.tv_setting_wx})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_setting_wx) { //设置
            AppUtils.umengEventObject(this, UmengEvent.EVEN_MY_WECHAT_SET);
            // The answer arrives in userApproveListCase, which chooses the dialog or screen that
            // follows.
            mPresenter.userApproveListCase();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying here rather than in initView refreshes the page on return from the setting or
        // certification screens.
        mPresenter.queryUserWx();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }


    /**
     * 提示弹窗
     */
    private void certifyDiaLog() {
        // Dialog width is the screen width less ScreenUtils.dp2px(95.0F). For example, if that
        // call returned 285 on a 1080-pixel-wide screen, the dialog would be 795 pixels wide.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_wx_authentication, null);
        final UIDialog mTipDialog = new UIDialog.Builder(this)
                .setContentView(view)
                .setGravity(Gravity.CENTER)
                .setWidth(ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(95.0F))
                .build();

        mTipDialog.show();
        mTipDialog.setCanceledOnTouchOutside(true);

        // Confirming opens certification; when the user comes back, onResume re-queries the
        // account info.
        view.findViewById(R.id.tv_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipDialog.dismiss();
                MineCertificationActivity.start(MyWxNumberActivity.this);
            }
        });

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipDialog.dismiss();
            }
        });
    }

    /**
     * 提示弹窗
     */
    private void showTipDialog() {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_wx_tip, null);
        final UIDialog mTipDialog = new UIDialog.Builder(this)
                .setContentView(view)
                .setGravity(Gravity.CENTER)
                .setWidth(ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(95.0F))
                .build();

        mTipDialog.show();
        mTipDialog.setCanceledOnTouchOutside(true);

        // Confirming goes on to re-set the number, passing the currently shown mWxInfoBean.
        view.findViewById(R.id.tv_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.umengEventObject(MyWxNumberActivity.this, UmengEvent.EVEN_MY_WECHAT_SET_ANEW);
                mTipDialog.dismiss();
                SettingMyWxNumberActivity.start(MyWxNumberActivity.this, mWxInfoBean);
            }
        });

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipDialog.dismiss();
            }
        });
    }


    /**
     * 提示弹窗
     */
    private void showWxTipDialog() {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_wx_top_tip, null);
        final UIDialog mTipDialog = new UIDialog.Builder(this)
                .setContentView(view)
                .setGravity(Gravity.CENTER)
                .setWidth(ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(95.0F))
                .build();

        mTipDialog.show();
        TextView tv_top_title = view.findViewById(R.id.tv_top_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        // Title and content are filled in code after inflation, so this layout's own text for
        // these views is replaced.
        tv_content.setText("解锁微信号的分成比例为30%");
        tv_top_title.setText("解锁微信收益说明");


        mTipDialog.setCanceledOnTouchOutside(true);
        view.findViewById(R.id.tv_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipDialog.dismiss();

            }
        });
    }


    /**
     * 查询用户绑定的微信号 回调
     */
    @Override
    public void queryWxInfoCallBack(WxInfoBean mWxInfoBean) {
        // A null response is shown as "no number" and returns before the field is assigned.
        if (mWxInfoBean == null) {
            showWxEmptyView();
            return;
        }
        this.mWxInfoBean = mWxInfoBean;
        // Only a present account number counts as bound; a QR code without a number still shows
        // the empty view.
        if (mWxInfoBean.getUserWechat() == null || mWxInfoBean.getUserWechat().getWechatNo() == null) {
            showWxEmptyView();
        } else {


            showWxCodeView();

            GlideImageLoader.load(this, StringUtils.getAliImageUrl(mWxInfoBean.getUserWechat().getWechatQrCode(), ""), iv_wx_code);
            tv_wx_num.setText(mWxInfoBean.getUserWechat().getWechatNo());

            // String concatenation turns the unlock value into display text, e.g. 20 becomes "20".
            tv_price.setText("" + mWxInfoBean.getUserWechat().getUnlockIntimate());

            status = mWxInfoBean.getUserWechat().getCheckStatus();

            // Status "0" switches to the lighter background and disables the button, so no new
            // setting can start while a review is pending. Statuses "1" and "2" enable it again.
            // Any other value leaves the label, background and enabled state from the previous
            // callback.
            switch (mWxInfoBean.getUserWechat().getCheckStatus()) {
                case "0":
                    tv_set_status.setText("审核中");
                    tv_setting_wx.setBackgroundResource(R.drawable.gradint_shape_radius_80ed305a_to_80fc6167);
                    tv_setting_wx.setEnabled(false);


                    break;
                case "1":
                    tv_set_status.setText("审核通过");
                    tv_setting_wx.setBackgroundResource(R.drawable.gradint_bg_ed305a_to_fc6167_to);
                    tv_setting_wx.setEnabled(true);

                    break;
                case "2":
                    tv_set_status.setText("审核拒绝");
                    tv_setting_wx.setBackgroundResource(R.drawable.gradint_bg_ed305a_to_fc6167_to);
                    tv_setting_wx.setEnabled(true);
                    break;
            }

        }
    }

    /**
     * Shows the same four views that showWxEmptyView hides, and hides the one it shows.
     */
    public void showWxCodeView() {
        iv_empty_wx.setVisibility(View.GONE);
        ll_wx_top.setVisibility(View.VISIBLE);
        iv_wx_code.setVisibility(View.VISIBLE);
        ll_wx_bottom.setVisibility(View.VISIBLE);
    }

    public void showWxEmptyView() {
        iv_empty_wx.setVisibility(View.VISIBLE);
        ll_wx_top.setVisibility(View.GONE);
        iv_wx_code.setVisibility(View.GONE);
        ll_wx_bottom.setVisibility(View.GONE);
    }

    @Override
    public void userApproveListCase(MineVerBean bean) {
        // If any part of the verification result is missing, it is treated the same as unverified.
        if (bean == null||
                bean.getPhoneApprove() == null||
                bean.getRealApproveNew() == null||
                bean.getIdCardApproveNew() == null) {
            certifyDiaLog();
        }else {
            // All three checks must equal "1". TextUtils.equals returns false rather than throwing
            // when a status is null.
            if(TextUtils.equals(bean.getPhoneApprove().getCheckStatus(),"1")&&
               TextUtils.equals(bean.getRealApproveNew().getCheckStatus(),"1")&&
               TextUtils.equals(bean.getIdCardApproveNew().getCheckStatus(),"1")){
                // An already approved number needs confirmation before it is replaced. Any other
                // status, including the initial "", opens the setting screen directly.
                if (TextUtils.equals(status, "1")) {
                    showTipDialog();
                } else {
                    SettingMyWxNumberActivity.start(this, mWxInfoBean);
                }
            }else {
                certifyDiaLog();
            }


        }
    }
}
