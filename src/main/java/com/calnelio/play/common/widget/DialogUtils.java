/*
 * Builds and shows the app's dialogs and popups: a styled confirm prompt, a location-permission
 * guide, a permission-explanation list and a permission denial prompt, plus a single-message
 * dialog and a top popup. Each dialog inflates a layout into a UIDialog sized from screen width
 * minus a dp margin, centers it, shows it, then attaches click handlers that dismiss it and
 * forward the tap to a CommonConfirmOnClickListener. Most entry points check the activity with
 * ContextChecker before showing and before dismissing, so a dialog is only touched while its
 * activity passes that check. The only shared state is the singleton and the last permission tip
 * dialog; two MMKVUtils keys record that the location guide was answered and that the explanation
 * list was shown.
 */
package com.calnelio.play.common.widget;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.AppContext;
import com.calnelio.play.R;
import com.calnelio.play.common.adapter.TipContentAdapter;
import com.calnelio.play.common.bean.PermissionsBean;
import com.calnelio.play.common.dialog.UIDialog;
import com.calnelio.play.common.umeng_event.UmengEvent;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.ContextChecker;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.SpanUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import screen.ScreenUtils;
import permission.PermissionUtils;

/**
 * 所有弹窗展示
 */
public class DialogUtils {

    private static DialogUtils instance;
    /**
     * Reassigned on every permissionsTipDialog call. Its button handlers use the dialog captured
     * when they were created, not this field.
     */
    private UIDialog permissionTipDialog;
    /**
     * Lazily creates the one shared instance on first call; every method takes its Activity as a
     * parameter, so the instance carries no per-screen state apart from permissionTipDialog.
     */
    public static DialogUtils getInstance() {
        if (instance == null) {
            synchronized (DialogUtils.class) {
                if (instance == null) {
                    instance = new DialogUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Shows a two-button prompt whose body is three strings joined, with the middle part
     * highlighted. It reports a show event as soon as the dialog appears, and the listener is
     * called only from the positive button, after the dialog is dismissed.
     */
    public void commonSpuDialog(Activity activity, String title, String name, String voiceVideo, String body,
                                String negativeString, String positiveString, CommonConfirmOnClickListener commonConfirmOnClickListener) {
        WeakReference<Activity> mActivity = new WeakReference<Activity>(activity);
        View inflate = LayoutInflater.from(mActivity.get()).inflate(R.layout.dialog_common, null);
        UIDialog  mTipDialog = new UIDialog.Builder(mActivity.get())
                .setContentView(inflate)
                .setWidth(ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(90.0F))
                .setGravity(Gravity.CENTER)
                .build();
        //获得推广提示框展示需要统计
        mTipDialog.show();
        // The show event is reported once per call, right after show(), whether or not the user
        // later taps a button.
        AppUtils.umengEventObject(AppContext.context(),UmengEvent.EVEN_EARNINGS_PROMPT_SHOW);
        mTipDialog.setCanceledOnTouchOutside(true);
        TextView tvMainTitle = inflate.findViewById(R.id.tv_main_title);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        TextView tvNegativeString = inflate.findViewById(R.id.tv_cancel);
        TextView tvPositiveString = inflate.findViewById(R.id.tv_confirm);
        tvMainTitle.setText(title);
        tvContent.setText(name+voiceVideo+body);
        tvNegativeString.setText(negativeString);
        tvPositiveString.setText(positiveString);
        // Restyles the content from the same three parts: name and body share one color and
        // voiceVideo gets a contrasting one, all at size 13.
        SpanUtils.with(tvContent).append(name).setForegroundColor(Color.parseColor("#5C5C5C"))
                .setFontSize(13,true)
                .append(voiceVideo).setForegroundColor(Color.parseColor("#ED305A"))
                .setFontSize(13,true)
                .append(body).setForegroundColor(Color.parseColor("#5C5C5C"))
                .setFontSize(13,true).create();
        // The negative button only dismisses; it reports no event and does not call the listener.
        tvNegativeString.setOnClickListener(view -> mTipDialog.dismiss());
        tvPositiveString.setOnClickListener(view -> {
            // The event is reported before dismiss(), and the listener runs last, so a listener
            // that opens another screen does so after this dialog has closed.
            AppUtils.umengEventObject(AppContext.context(),UmengEvent.EVEN_EARNINGS_PROMPT_CANCEL);
            mTipDialog.dismiss();
            if(commonConfirmOnClickListener != null){
                commonConfirmOnClickListener.onConfirmClick(view);
            }
        });
    }

    /**
     * 【点我】引导授权定位等提示框
     */
    public void permissionsLocationListDialog(Activity activity, final CommonConfirmOnClickListener commonConfirmOnClickListener) {
        if(!ContextChecker.check(activity)){
            return;
        }
        if (activity == null) {
            return;
        }
        WeakReference<Activity> mActivity = new WeakReference<Activity>(activity);
        // The guide dialog uses a smaller 75 dp side margin than the other dialogs here.
        View inflate = LayoutInflater.from(mActivity.get()).inflate(R.layout.dialog_location_tip_permission, null);
        WeakReference<View> mInflate = new WeakReference<View>(inflate);
        UIDialog build = new UIDialog.Builder(mActivity.get())
                .setContentView(mInflate.get())
                .setWidth(ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(75.0F))
                .setGravity(Gravity.CENTER)
                .build();
        // Handlers below are attached even when this check fails and the dialog is never shown.
        if(ContextChecker.check(activity)){
            build.show();
        }

        inflate.findViewById(R.id.tv_conform).setOnClickListener(v -> {
            if(commonConfirmOnClickListener != null){
                long time = System.currentTimeMillis();
                // Stores the current time under a key made of the current user id plus a fixed
                // suffix, so each user gets a separate timestamp. On confirm it is written only
                // when a listener is given, and it is written before the listener runs.
                MMKVUtils.saveLong(AppContext.context().getCurrentUserId()+"limit_request_location_permisstion_time",time);
                commonConfirmOnClickListener.onConfirmClick(v);
            }
            if(activity != null && ContextChecker.check(activity)){
                build.dismiss();
            }
        });
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if(activity != null && ContextChecker.check(activity)){
                long time = System.currentTimeMillis();
                // Cancel stores the same per-user timestamp as confirm, so declining also counts
                // as an answer; unlike confirm, it does so only while the activity passes the
                // check.
                MMKVUtils.saveLong(AppContext.context().getCurrentUserId()+"limit_request_location_permisstion_time",time);
                build.dismiss();
            }
        });
    }

    /**
     * Same as permissionsPreListDialog2 with everyTipTime true, so a touch outside the list dialog
     * closes it.
     */
    public void permissionsPreListDialog(Activity activity, boolean request_location, boolean request_camera, boolean request_mic, boolean request_storage, CommonConfirmOnClickListener commonConfirmOnClickListener) {
        permissionsPreListDialog2(activity, request_location, request_camera, request_mic, request_storage, true, commonConfirmOnClickListener);
    }

    /**
     * 权限说明列表只展示一次；所需权限已授予或已展示过时直接回调
     * @param everyTipTime 点击外部是否可关闭
     */
    public void permissionsPreListDialog2(Activity activity, boolean request_location, boolean request_camera, boolean request_mic, boolean request_storage, boolean everyTipTime, CommonConfirmOnClickListener commonConfirmOnClickListener) {
        WeakReference<Activity> mActivity = new WeakReference<Activity>(activity);
        // Collects one name/info entry per requested permission, in the order location, camera,
        // mic, storage; an entry is added even when that permission is already granted.
        List<PermissionsBean> permisions=new ArrayList<>();
        boolean location_has_granted = false;
        if(request_location){ // 定位
            PermissionsBean permissionsBean=new PermissionsBean();
            permissionsBean.setName(mActivity.get().getString(R.string.require_location_introduce_title));
            permissionsBean.setInfo(mActivity.get().getString(R.string.require_location_introduce_tip));
            permisions.add(permissionsBean);
            if (null == mActivity.get()) {
                return;
            }
            if (!ContextChecker.check(activity)) {
                return;
            }
            // Location counts as granted only when both coarse and fine location are granted.
            location_has_granted = PermissionUtils.checkPermission(mActivity.get(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    && PermissionUtils.checkPermission(mActivity.get(), Manifest.permission.ACCESS_FINE_LOCATION);

        }
        boolean camera_has_granted = false;
        if(request_camera){ // 摄像头或照片权限
            PermissionsBean permissionsBean1=new PermissionsBean();
            permissionsBean1.setName(mActivity.get().getString(R.string.require_camera_introduce_title));
            permissionsBean1.setInfo(mActivity.get().getString(R.string.require_camera_introduce_tip));
            permisions.add(permissionsBean1);
            if (null == mActivity.get()) {
                return;
            }
            if (!ContextChecker.check(activity)) {
                return;
            }
            camera_has_granted = PermissionUtils.checkPermission(mActivity.get(), Manifest.permission.CAMERA);
        }
        boolean mic_has_granted = false;
        if(request_mic){ // 录音权限
            PermissionsBean permissionsBean2=new PermissionsBean();
            permissionsBean2.setName(mActivity.get().getString(R.string.require_mic_introduce_title));
            permissionsBean2.setInfo(mActivity.get().getString(R.string.require_mic_introduce_tip));
            permisions.add(permissionsBean2);
            if (null == mActivity.get()) {
                return;
            }
            if (!ContextChecker.check(activity)) {
                return;
            }
            mic_has_granted =  PermissionUtils.checkPermission(mActivity.get(), Manifest.permission.RECORD_AUDIO);
        }
        boolean storage_has_granted = false;
        if(request_storage){ // 存储权限
            PermissionsBean permissionsBean3=new PermissionsBean();
            permissionsBean3.setName(mActivity.get().getString(R.string.require_storage_introduce_title));
            permissionsBean3.setInfo(mActivity.get().getString(R.string.require_storage_introduce_tip));
            permisions.add(permissionsBean3);
            if (null == mActivity.get()) {
                return;
            }
            if (!ContextChecker.check(activity)) {
                return;
            }
            // Storage counts as granted only when both read and write external storage are
            // granted.
            storage_has_granted = PermissionUtils.checkPermission(mActivity.get(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    && PermissionUtils.checkPermission(mActivity.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Every clause needs storage_has_granted, and that flag stays false unless request_storage
        // is true. So a call without storage never takes this shortcut. Example: camera=true,
        // mic=false, storage=true, with camera and storage granted, matches the second clause and
        // calls back at once with a null view.
        boolean allGranted = (request_camera && request_mic && camera_has_granted && mic_has_granted && storage_has_granted)
                || (request_camera && !request_mic && camera_has_granted && storage_has_granted)
                || (request_mic && mic_has_granted && storage_has_granted)
                || (request_location && location_has_granted && storage_has_granted);
        if (allGranted) {
            if (null != commonConfirmOnClickListener) {
                commonConfirmOnClickListener.onConfirmClick(null);
            }
            return;
        }
        // The shown-once flag uses a fixed key with no user id, unlike the location timestamp key.
        // Once it is set, every later call that reaches here skips the dialog and calls back with
        // a null view, whatever is still ungranted.
        boolean needTipDialog = !MMKVUtils.getBoolean("have_show_tip_dialog", false);
        if (!needTipDialog) {
            if (null != commonConfirmOnClickListener) {
                commonConfirmOnClickListener.onConfirmClick(null);
            }
            return;
        }
        if (null == mActivity.get()) {
            return;
        }
        if (!ContextChecker.check(activity)) {
            return;
        }
        View inflate = LayoutInflater.from(mActivity.get()).inflate(R.layout.dialog_tip_list_permission, null);
        WeakReference<View> mInflate = new WeakReference<View>(inflate);
        UIDialog build = new UIDialog.Builder(mActivity.get())
                .setContentView(mInflate.get())
                .setWidth(ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(90.0F))
                .setGravity(Gravity.CENTER)
                .build();
        WeakReference<UIDialog> mBuild = new WeakReference<UIDialog>(build);
        // everyTipTime decides only whether a touch outside closes the dialog; closing that way
        // calls no listener.
        mBuild.get().setCanceledOnTouchOutside(everyTipTime);
        if (null != activity && ContextChecker.check(activity)) {
            mBuild.get().show();
        }
        RecyclerView rvPermission = mInflate.get().findViewById(R.id.rv_permission);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity.get());
        rvPermission.setLayoutManager(layoutManager);
        TipContentAdapter adapter = new TipContentAdapter();
        rvPermission.setAdapter(adapter);
        // Fills the list with the entries built above, so it shows exactly the permissions the
        // caller requested, granted or not.
        adapter.setNewInstance(permisions);
        // Cancel only dismisses; the listener is not called, so the caller gets no signal that the
        // user declined.
        mInflate.get().findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (null != mBuild.get() && null != activity && ContextChecker.check(activity)) {
                mBuild.get().dismiss();
            }
        });
        // The listener is called before dismiss, with the tapped view rather than null.
        mInflate.get().findViewById(R.id.tv_conform).setOnClickListener(v -> {
            if (null != commonConfirmOnClickListener) {
                commonConfirmOnClickListener.onConfirmClick(v);
            }
            if (null != mBuild.get() && null != activity && ContextChecker.check(activity)) {
                mBuild.get().dismiss();
            }
        });
        // The flag is saved after the handlers are set, even when the show above was skipped
        // because the activity failed the check.
        MMKVUtils.saveBoolean("have_show_tip_dialog",true);
    }

    /**
     * Shows the permission prompt and stores it in permissionTipDialog. With isNoAsk true, confirm
     * opens the app settings instead of calling the listener; with isNoAsk false, confirm calls
     * the listener. Either button then dismisses the dialog captured in tipDialog.
     */
    public void permissionsTipDialog(Activity activity, boolean isNoAsk, final CommonConfirmOnClickListener commonConfirmOnClickListener) {
        if (!ContextChecker.check(activity)) {
            return;
        }
        if (activity == null) {
            return;
        }
        WeakReference<Activity> mActivity = new WeakReference<Activity>(activity);
        View inflate = LayoutInflater.from(mActivity.get()).inflate(R.layout.dialog_common_permission, null);
        WeakReference<View> mInflate = new WeakReference<View>(inflate);
        permissionTipDialog = new UIDialog.Builder(mActivity.get())
                .setContentView(mInflate.get())
                .setWidth(ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(90.0F))
                .setGravity(Gravity.CENTER)
                .build();
        final UIDialog tipDialog = permissionTipDialog;
        if (ContextChecker.check(activity)) {
            permissionTipDialog.show();
        }

        inflate.findViewById(R.id.tv_conform).setOnClickListener(v -> {
            if(isNoAsk){
                // The listener is not called on this path.
                AppUtils.toSetting(mActivity.get());
            } else {
                if(commonConfirmOnClickListener != null){
                    commonConfirmOnClickListener.onConfirmClick(v);
                }
            }
            if (activity != null && ContextChecker.check(activity)) {
                tipDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (activity != null && ContextChecker.check(activity)) {
                tipDialog.dismiss();
            }
        });
    }

    /**
     * 通用居中提示框
     */
    public void showCommonSingleDialog(Activity activity, String tip) {
        // No activity check is made here, unlike the permission dialogs.
        WeakReference<Activity> mActivity = new WeakReference<Activity>(activity);
        View inflate = LayoutInflater.from(mActivity.get()).inflate(R.layout.dialog_common_single, null);
        UIDialog  mTipDialog = new UIDialog.Builder(mActivity.get())
                .setContentView(inflate)
                .setWidth(ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(90.0F))
                .setGravity(Gravity.CENTER)
                .build();
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        tvContent.setText(tip);
        mTipDialog.show();
        // The click listener is on the whole inflated content, so a tap anywhere on the dialog
        // body dismisses it.
        inflate.setOnClickListener(view -> mTipDialog.dismiss());
    }

    /**
     * Builds a full-width popup titled and filled from permissionsBean, then shows it at the top
     * of the activity window on a later pass of the view's message queue.
     */
    public void showTopPop(Activity activity, PermissionsBean permissionsBean, View view, CommonDismissClickListener commonDismissClickListener) {
        if(!ContextChecker.check(activity)){
            return;
        }
        WeakReference<Activity> weakReference = new WeakReference<>(activity);
        PopupWindow mPopTips = new PopupWindow(LayoutInflater.from(weakReference.get()).inflate(R.layout.item_pop_permission_tip, null, false));
        mPopTips.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopTips.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Reuses the take_gift_anim style for the popup's show and hide animation.
        mPopTips.setAnimationStyle(R.style.take_gift_anim);

        TextView tvTitle = mPopTips.getContentView().findViewById(R.id.tv_title);
        TextView tvContent = mPopTips.getContentView().findViewById(R.id.tv_content);
        tvTitle.setText(permissionsBean.getName());
        tvContent.setText(permissionsBean.getInfo());
        //展示在顶部
        view.post(new Runnable() {
            @Override
            public void run() {
                // The activity is checked again when the task runs, because it may have been
                // destroyed between posting and running; if it has, nothing is shown and the
                // listener is not called.
                if(weakReference != null && weakReference.get() != null && !weakReference.get().isDestroyed()){
                    mPopTips.showAtLocation(weakReference.get().getWindow().getDecorView(), Gravity.TOP, 0, 0);
                    // Nothing in this class dismisses the popup; the listener receives it right
                    // after it is shown so the caller can dismiss it later.
                    commonDismissClickListener.dismissView(mPopTips);
                }
            }
        });
    }

    /**
     * Two-callback listener, one for a confirm view and one for a dismiss view.
     */
    public interface CommonListener {
        void confirmView(View view);
        void dismissView(View view);
    }
    /**
     * Receives the popup from showTopPop once it is on screen.
     */
    public interface CommonDismissClickListener {
        void dismissView(PopupWindow mPopTips);
    }
    /**
     * Receives the tapped view, or null when permissionsPreListDialog2 calls back without showing
     * its dialog.
     */
    public interface CommonConfirmOnClickListener {
        void onConfirmClick(View view);
    }
}
