package com.calnelio.play.ui.msg.im.detail.min;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastKit;
import butterknife.BindView;
import com.calnelio.play.AppContext;
import com.calnelio.play.Constants;
import com.calnelio.play.R;
import com.calnelio.play.common.bean.ChargeFemaleBean;
import com.calnelio.play.common.bean.ChatRoomBalanceBean;
import com.calnelio.play.common.bean.EvaluateItemBean;
import com.calnelio.play.common.bean.NoBalanceMsgBean;
import com.calnelio.play.common.dialog.RenewVideoDialog;
import com.calnelio.play.common.glide.GlideImageLoader;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.ui.msg.im.detail.ChargeContract;
import com.calnelio.play.ui.msg.im.detail.ChargePresenter;
import com.calnelio.play.ui.msg.im.detail.call.EndCommentAdapter;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;
import rtc.ConnectMediaType;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Call view for the chat room: it places the outgoing call, shows the end-of-call rating popup and
 * reacts to the presenter's balance results. The methods that use mActivity need it set and not
 * destroyed.
 */
public class RoomVp extends FrameLayout implements ChargeContract.View {
    private ChatRoomActivity mActivity;

    private ChargePresenter mPresenter;
    @BindView(R.id.surface_big_view)
    AVChatSurfaceViewRenderer bigView;
    @BindView(R.id.tv_call_time)
    TextView tvCallTime;

    private EndCommentAdapter mEndCommentAdapter;
    private TextView tvFaceTime;

    private String city = "";

    public String isMalePay;

    private String userName;
    private String headImg;
    private AVChatData avChatData;
    private long mAvChatDataChatId = 0;
    private String from = "";
    private ChatRoomBalanceBean mChatRoomBalanceBean;
    private ChargeFemaleBean mChargeFemaleBean;
    private NoBalanceMsgBean mNoBalanceMsgBean;

    private boolean isOneKeyVoice;

    private boolean isSwitchVideo = false;

    AVChatParameters avChatParameters = new AVChatParameters();

    public long startTime = 0;

    private int state;
    private final ArrayList<EvaluateItemBean.SatisfactionEvaluateItemBean> mSatisfactionEvaluateItemBeans = new ArrayList<>();
    private final ArrayList<EvaluateItemBean.DisappointmentEvaluateItemBean> mDisappointmentEvaluateItemBeans = new ArrayList<>();
    PopupWindow popupWindow;



    public RenewVideoDialog mRenewVideoDialog;


    /**
     * 呼叫
     *
     * @param amount
     * @param account
     * @param callTypeEnum
     */
    public void outGoingCalling(String amount, final String account, final AVChatType callTypeEnum) {
        // Every value in the extension map is a string, because the map is sent to the callee as
        // one JSON text. A missing age is sent as "0".
        AVChatNotifyOption notifyOption = new AVChatNotifyOption();
        Map<String, String> map = new HashMap<>();
        map.put("userName", MMKVUtils.getString("EXTRA_USER_NAME"));
        map.put("age", MMKVUtils.getInt("EXTRA_USER_AGE", 0) + "");
        map.put("city", city);
        map.put("headImg", MMKVUtils.getString("EXTRA_HEAD_IMG"));
        map.put("price", amount);
        map.put("priceTitle", amount);
        map.put("isOneKeyVoice", isOneKeyVoice ? "1" : "0");
        map.put("from", from);
        map.put("isMalePay", isMalePay);
        map.put("isNewVersion", "1");
        // The active side is sent as "1" when the local user is female and "2" otherwise.
        map.put("extra_call_active", AppUtils.isFemale() ? "1" : "2");
        LogKit.i("outGoingCalling extendMessage: " + map.toString());
        notifyOption.extendMessage = new Gson().toJson(map);
        notifyOption.forceKeepCalling = true;
        // Recording flags must be applied with setParameters before call2, or they would not be in
        // place when the call starts.
        avChatParameters.setBoolean(AVChatParameters.KEY_SERVER_AUDIO_RECORD, true);
        avChatParameters.setBoolean(AVChatParameters.KEY_SERVER_VIDEO_RECORD, true);
        AVChatManager.getInstance().setParameters(avChatParameters);
        AVChatManager.getInstance().call2(account, callTypeEnum, notifyOption, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                avChatData = data;
                // A null result leaves the chat id at 0 rather than throwing.
                mAvChatDataChatId = avChatData != null ? avChatData.getChatId() : 0;
                LogKit.i(new Gson().toJson(data));
            }

            @Override
            public void onFailed(int code) {
                // Failure and exception share the same cleanup: close the stream of the matching
                // media type, destroy the room and reset the flag, so a failed call leaves no open
                // room behind.
                closeRtc(callTypeEnum == AVChatType.VIDEO ? ConnectMediaType.VIDEO : ConnectMediaType.AUDIO);
                LogKit.i(" call failed", "" + code);
                // Only code 11001 gets its own toast; every other code shows the generic failure
                // text.
                if (code == 11001) {
                    ToastKit.show("对方不在线");
                } else {
                    ToastKit.show("呼叫失败");
                }
                ChatRoomManager.getInstance().destroyRoom();
                Constants.AV_CHAT_FROM_USER_INO = false;
            }

            @Override
            public void onException(Throwable exception) {
                LogKit.i(" onException", exception.getMessage());
                closeRtc(callTypeEnum == AVChatType.VIDEO ? ConnectMediaType.VIDEO : ConnectMediaType.AUDIO);
                ToastKit.show("呼叫失败");
                ChatRoomManager.getInstance().destroyRoom();
                Constants.AV_CHAT_FROM_USER_INO = false;
            }
        });
    }

    public void popupComment() {
        // The dialog and popup below both need a live activity, so nothing is shown once it is
        // gone.
        if (mActivity == null || mActivity.isDestroyed()) {
            return;
        }
        // The renew dialog replaces the rating popup only when the video card flag is "1", no
        // dialog is open yet, and the call has run strictly between 55 and 65 seconds. For
        // example, startTime plus 60000 ms falls inside that window, while plus 65000 ms does not.
        if (mNoBalanceMsgBean != null && TextUtils.equals(mNoBalanceMsgBean.getData().getUseVideoCard(), "1") && mRenewVideoDialog == null) {
            if (new Date().getTime() - startTime > 55000 && new Date().getTime() - startTime < 65000) {
                if (MMKVUtils.getBoolean("fateConfig", false)) {
                    mRenewVideoDialog = RenewVideoDialog.newInstance();
                    // Cancel calls popupComment while mRenewVideoDialog is still set, so the
                    // re-entry skips this branch and shows the rating popup. Clearing the field
                    // first could show the renew dialog again while still inside the time window.
                    mRenewVideoDialog.setOnCancelClickListener(v -> {
                        //弹出打分页面
                        popupComment();
                        if (mRenewVideoDialog != null) {
                            mRenewVideoDialog.dismiss();
                            mRenewVideoDialog = null;
                        }
                    });
                    mRenewVideoDialog.show(mActivity.getSupportFragmentManager(), "RenewVideoDialog");
                    return;
                }
            }
        }
        MMKVUtils.saveString("oneClickGift", "2");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.popup_end_call_comment, null);
        // This local window is separate from the field of the same name, which this method never
        // assigns.
        PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = popupWindow.getContentView().findViewById(R.id.recycler_tag);

        ImageView userIcon = popupWindow.getContentView().findViewById(R.id.iv_user_icon);
        TextView userName = popupWindow.getContentView().findViewById(R.id.tv_user_name);
        TextView callTime = popupWindow.getContentView().findViewById(R.id.tv_call_time);
        mEndCommentAdapter = new EndCommentAdapter(mActivity, mSatisfactionEvaluateItemBeans, mDisappointmentEvaluateItemBeans);
        //满意 不满意 的点击
        CheckBox check_satisfaction = view.findViewById(R.id.check_satisfied);
        CheckBox check_disappointment = view.findViewById(R.id.check_disappointment);
        //星星
        CheckBox checkbox_star1 = view.findViewById(R.id.checkbox_star1);
        CheckBox checkbox_star2 = view.findViewById(R.id.checkbox_star2);
        CheckBox checkbox_star3 = view.findViewById(R.id.checkbox_star3);
        CheckBox checkbox_star4 = view.findViewById(R.id.checkbox_star4);
        CheckBox checkbox_star5 = view.findViewById(R.id.checkbox_star5);
        TextView tv_comment_status = view.findViewById(R.id.tv_comment_status);

        // The popup starts at five stars with neither the satisfied nor the disappointed box
        // checked.
        checkbox_star1.setChecked(true);
        checkbox_star2.setChecked(true);
        checkbox_star3.setChecked(true);
        checkbox_star4.setChecked(true);
        checkbox_star5.setChecked(true);
        tv_comment_status.setText("非常好");
        //默认五星，满意和不满意都不选中
        check_disappointment.setChecked(false);
        check_satisfaction.setChecked(false);
        //星星选择
        checkbox_star1.setOnClickListener(v -> {
            checkbox_star1.setChecked(true);
            checkbox_star2.setChecked(false);
            checkbox_star3.setChecked(false);
            checkbox_star4.setChecked(false);
            checkbox_star5.setChecked(false);
            tv_comment_status.setText("非常糟糕");
        });
        checkbox_star2.setOnClickListener(v -> {
            checkbox_star1.setChecked(true);
            checkbox_star2.setChecked(true);
            checkbox_star3.setChecked(false);
            checkbox_star4.setChecked(false);
            checkbox_star5.setChecked(false);
            tv_comment_status.setText("比较糟糕");
        });
        checkbox_star3.setOnClickListener(v -> {
            checkbox_star1.setChecked(true);
            checkbox_star2.setChecked(true);
            checkbox_star3.setChecked(true);
            checkbox_star4.setChecked(false);
            checkbox_star5.setChecked(false);
            tv_comment_status.setText("一般");
        });
        checkbox_star4.setOnClickListener(v -> {
            checkbox_star1.setChecked(true);
            checkbox_star2.setChecked(true);
            checkbox_star3.setChecked(true);
            checkbox_star4.setChecked(true);
            checkbox_star5.setChecked(false);
            tv_comment_status.setText("比较好");
        });
        checkbox_star5.setOnClickListener(v -> {
            checkbox_star1.setChecked(true);
            checkbox_star2.setChecked(true);
            checkbox_star3.setChecked(true);
            checkbox_star4.setChecked(true);
            checkbox_star5.setChecked(true);
            tv_comment_status.setText("非常好");
        });

        GlideImageLoader.loadAdapterCircle(AppContext.getInstance(),
                StringUtils.getAliImageUrl(headImg, "?x-oss-process=image/resize,w_200,h_200/bright,15/format,webp"), userIcon);
        userName.setText(this.userName);
        // Audio calls read the duration from tvCallTime. Other calls read tv_face_time, which is
        // looked up once and then cached.
        if (state == AVChatType.AUDIO.getValue()) {
            callTime.setText("通话时长" + (tvCallTime.getText().toString()));
        } else {
            if (tvFaceTime == null) {
                tvFaceTime = findViewById(R.id.tv_face_time);
            }
            callTime.setText("通话时长" + (tvFaceTime.getText().toString()));
        }
        //点击满意时取消不满意及其选项
        check_satisfaction.setOnClickListener(v -> {
            check_disappointment.setChecked(false);
            for (int i = 0; i < mDisappointmentEvaluateItemBeans.size(); i++) {
                mDisappointmentEvaluateItemBeans.get(i).setCheck(false);
                mEndCommentAdapter.notifyDataSetChanged();
            }
        });
        //点击不满意时取消满意及其选项
        check_disappointment.setOnClickListener(v -> {
            check_satisfaction.setChecked(false);
            for (int i = 0; i < mSatisfactionEvaluateItemBeans.size(); i++) {
                mSatisfactionEvaluateItemBeans.get(i).setCheck(false);
                mEndCommentAdapter.notifyDataSetChanged();
            }
        });


        popupWindow.getContentView().findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder satisfactionStringBuilder = new StringBuilder();
                StringBuilder disappointmentStringBuilder = new StringBuilder();
                // Star numbers go into both builders, and each is followed by a comma. Because
                // star 1 is always checked, neither builder is empty, and dropping the last
                // character is always in range. For example, stars 1 to 3 with no items gives
                // "1,2,3," and sends "1,2,3".
                if (checkbox_star1.isChecked()) {
                    satisfactionStringBuilder.append("1").append(",");
                    disappointmentStringBuilder.append("1").append(",");
                }
                if (checkbox_star2.isChecked()) {
                    satisfactionStringBuilder.append("2").append(",");
                    disappointmentStringBuilder.append("2").append(",");
                }
                if (checkbox_star3.isChecked()) {
                    satisfactionStringBuilder.append("3").append(",");
                    disappointmentStringBuilder.append("3").append(",");
                }
                if (checkbox_star4.isChecked()) {
                    satisfactionStringBuilder.append("4").append(",");
                    disappointmentStringBuilder.append("4").append(",");
                }
                if (checkbox_star5.isChecked()) {
                    satisfactionStringBuilder.append("5").append(",");
                    disappointmentStringBuilder.append("5").append(",");
                }
                // At most one comment is sent, because the category boxes exclude each other. With
                // neither box checked, nothing is sent and the popup just closes.
                if (check_satisfaction.isChecked()) {
                    for (int i = 0; i < mSatisfactionEvaluateItemBeans.size(); i++) {
                        if (mSatisfactionEvaluateItemBeans.get(i).isCheck()) {
                            satisfactionStringBuilder.append(mSatisfactionEvaluateItemBeans.get(i).getCode()).append(",");
                        }
                    }
                    String satisfactionString = satisfactionStringBuilder.toString().trim();
                    mPresenter.userComment(satisfactionString.substring(0, satisfactionString.length() - 1));
                }
                if (check_disappointment.isChecked()) {
                    for (int i = 0; i < mDisappointmentEvaluateItemBeans.size(); i++) {
                        if (mDisappointmentEvaluateItemBeans.get(i).isCheck()) {
                            disappointmentStringBuilder.append(mDisappointmentEvaluateItemBeans.get(i).getCode()).append(",");
                        }
                    }
                    String disappointmentString = disappointmentStringBuilder.toString().trim();
                    mPresenter.userComment(disappointmentString.substring(0, disappointmentString.length() - 1));
                }

                // The adapter is cleared before dismissing. The dismiss listener then restores the
                // background alpha.
                mEndCommentAdapter.clear();
                popupWindow.dismiss();

            }
        });
        // Tapping an item clears the other category, toggles the item and checks its own category
        // if any item in it is selected. Unselecting every item does not uncheck the category.
        mEndCommentAdapter.setOnItemClickListener(new EndCommentAdapter.OnItemClickListener() {
            @Override
            public void onSatisfactionClick(View view, int position) {
                check_disappointment.setChecked(false);
                for (int i = 0; i < mDisappointmentEvaluateItemBeans.size(); i++) {
                    mDisappointmentEvaluateItemBeans.get(i).setCheck(false);
                    mEndCommentAdapter.notifyDataSetChanged();
                }
                mSatisfactionEvaluateItemBeans.get(position).setCheck(!mSatisfactionEvaluateItemBeans.get(position).isCheck());
                for (int i = 0; i < mSatisfactionEvaluateItemBeans.size(); i++) {
                    if (mSatisfactionEvaluateItemBeans.get(i).isCheck()) {
                        check_satisfaction.setChecked(true);
                    }
                }
                mEndCommentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDisappointment(View view, int position) {
                check_satisfaction.setChecked(false);
                for (int i = 0; i < mSatisfactionEvaluateItemBeans.size(); i++) {
                    mSatisfactionEvaluateItemBeans.get(i).setCheck(false);
                    mEndCommentAdapter.notifyDataSetChanged();
                }

                mDisappointmentEvaluateItemBeans.get(position).setCheck(!mDisappointmentEvaluateItemBeans.get(position).isCheck());
                for (int i = 0; i < mDisappointmentEvaluateItemBeans.size(); i++) {
                    if (mDisappointmentEvaluateItemBeans.get(i).isCheck()) {
                        check_disappointment.setChecked(true);
                    }
                }
                mEndCommentAdapter.notifyDataSetChanged();
            }
        });
        popupWindow.getContentView().findViewById(R.id.iv_close_comment).setOnClickListener(v -> {
            mEndCommentAdapter.clear();
            popupWindow.dismiss();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mEndCommentAdapter);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        // The popup is shown 500 ms later on the main thread, anchored to bigView. Any exception
        // from showing it is caught and printed instead of propagating.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    popupWindow.showAtLocation(bigView, Gravity.BOTTOM, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);

        // The background is dimmed at once, before the delayed show, and restored to full alpha on
        // dismiss.
        backgroundAlpha(mActivity, 0.5f);
        popupWindow.setOnDismissListener(() -> backgroundAlpha(mActivity, 1f));
        mPresenter.evaluateItemCase();
    }

    @Override
    public void queryUserTotal(ChargeFemaleBean data) {
        mChargeFemaleBean = data;
        // Recharge info is requested only when switching to video. If no room balance has been
        // received yet, the no-balance dialog opens with "403".
        if (isSwitchVideo) {
            mPresenter.rechargeInfo();
            if (mChatRoomBalanceBean == null) {
                notBalanceDialog("403");
            }
        }
    }
}
