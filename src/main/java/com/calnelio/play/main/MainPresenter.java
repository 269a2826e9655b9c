/*
 * Presenter for the main screen: it swaps the bottom-tab fragments in one container and runs the
 * screen's model requests, passing results to the view. onStartView listens for string events on
 * RxBus to switch to the home tab or forward a dialog-back event. Every request goes through
 * request, which adds its subscription to mRxManage and drops results once the view is gone.
 * switchFragment keeps one lazily created instance per tab and hides the others rather than
 * removing them, so each tab keeps its state across switches.
 */
package com.calnelio.play.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnelio.play.R;
import com.calnelio.play.common.bean.OneKeyVoiceMsgBean;
import com.calnelio.play.common.rx.RxBus;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;
import com.calnelio.play.ui.home.HomeFragment;
import com.calnelio.play.ui.mine.MineFemaleFragment;
import com.calnelio.play.ui.mine.MineMaleFragment;
import com.calnelio.play.ui.msg.MsgFragment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * 首页: 切换底部 tab 对应的 Fragment, 把 Model 的请求结果交给 View
 */
public class MainPresenter extends MainContract.Presenter {

    /**
     * Created on the first switch to their tab and reused after that. Until then they are null,
     * which the hide loop in switchFragment skips.
     */
    public HomeFragment mHomeFragment;
    public MsgFragment mMsgFragment;
    public MineMaleFragment mMineFragment;
    public MineFemaleFragment mMineFemaleFragment;

    @Override
    public void onStartView() {
        // The view check matters because a bus event can arrive after the view has detached.
        mRxManage.add(RxBus.getInstance().toObservable(String.class).subscribe(event -> {
            if (mView == null) {
                return;
            }
            // Any other string on the bus is ignored.
            if ("toHome".equals(event)) {
                mView.switchTab("home");
            } else if ("femaleDialogBack".equals(event)) {
                mView.femaleDialogBack();
            }
        }, Throwable::printStackTrace));
    }

    /** 订阅请求: 成功交给 onResult, 失败提示错误信息 */
    private <T> void request(Observable<T> observable, Consumer<T> onResult) {
        if (mModel == null) {
            return;
        }
        // A result that arrives after the view detached is dropped. On error the loading indicator
        // is hidden and the mapped message is shown; e.g. an HTTP 500 shows the network-error text
        // with "(500)" appended.
        mRxManage.add(observable.subscribe(result -> {
            if (mView != null) {
                onResult.accept(result);
            }
        }, new ConsumerError() {
            @Override
            public void onError(HttpExceptionHandle.ResponseThrowable responseThrowable) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.showMessage(responseThrowable.msg);
                }
            }
        }));
    }

    @Override
    public void querySysConfig(String configName) {
        // Passes the raw "systemConfig" value on. querySysDynamicConfig below makes the same
        // request but converts the value with String.valueOf.
        request(mModel.querySysConfig(configName), map -> mView.querySysConfig(map.get("systemConfig")));
    }

    @Override
    public void querySysDynamicConfig(String configName) {
        request(mModel.querySysConfig(configName), map -> mView.querySysDynamicConfig(String.valueOf(map.get("systemConfig"))));
    }

    @Override
    public void potentialImgs() {
        request(mModel.potentialImgs(), map -> mView.potentialImgs(map));
    }

    @Override
    public void saveUserLocationCase(String city, String longitude, String latitude) {
        request(mModel.saveUserLocationCase(city, longitude, latitude), o -> { });
    }

    @Override
    public void queryConfigure(String key) {
        request(mModel.queryConfigure(key), bean -> mView.queryConfigure(bean));
    }

    @Override
    public void nearbyShowCase() {
        // The reply's contents are not read; any success tells the view to show the nearby
        // section.
        request(mModel.nearbyShowCase(), map -> mView.nearbyShowCase(true));
    }

    @Override
    public void pushWomanUserNew(String banner, boolean isFirst) {
        // isFirst is not sent to the server. The closure carries it to the view together with the
        // user from the reply.
        request(mModel.pushWomanUserNew(banner), bean -> mView.pushWomanUserNew(bean.getUser(), isFirst));
    }

    @Override
    public void onlineUserListInitNew(String uid, String type) {
        request(mModel.onlineUserListInitNew(uid, type), bean -> mView.onlineUserListInitNew(bean));
    }

    @Override
    public void userAgeItemStatus() {
        request(mModel.userAgeItemStatus(), map -> { });
    }

    @Override
    public void appVersions() {
        request(mModel.appVersions(), bean -> mView.appVersions(bean));
    }

    @Override
    public void acceptLoginGift() {
        request(mModel.acceptLoginGift(), o -> { });
    }

    @Override
    public void switchFragment(int id, FragmentManager fragmentManager) {
        Fragment target;
        // For the mine tab, AppUtils.isFemale at switch time picks the female or male fragment. An
        // id that matches no tab returns before any transaction starts.
        if (id == R.id.radio_btn_msg) {
            if (mMsgFragment == null) {
                mMsgFragment = new MsgFragment();
            }
            target = mMsgFragment;
        } else if (id == R.id.radio_btn_mine) {
            if (AppUtils.isFemale()) {
                if (mMineFemaleFragment == null) {
                    mMineFemaleFragment = new MineFemaleFragment();
                }
                target = mMineFemaleFragment;
            } else {
                if (mMineFragment == null) {
                    mMineFragment = new MineMaleFragment();
                }
                target = mMineFragment;
            }
        } else if (id == R.id.radio_btn_home) {
            if (mHomeFragment == null) {
                mHomeFragment = new HomeFragment();
            }
            target = mHomeFragment;
        } else {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every other added fragment is hidden, so only the target is left visible in the
        // container.
        for (Fragment fragment : new Fragment[]{mHomeFragment, mMsgFragment, mMineFragment, mMineFemaleFragment}) {
            if (fragment != null && fragment != target && fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // A fragment already added is shown again with its view state intact. A new one is added
        // to frame_layout once, and later switches only show it.
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(R.id.frame_layout, target);
        }
        // Commits synchronously, so isAdded is already true by the next switch. Allowing state
        // loss lets a switch after onSaveInstanceState go through instead of throwing.
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void switchVideoConfig() {
        request(mModel.switchVideoConfig(), map -> { });
    }

    @Override
    public void queryUserService() {
        request(mModel.queryUserService(), bean -> { });
    }

    @Override
    public void womanUserFirstInfo() {
        request(mModel.womanUserFirstInfo(), map -> mView.womanUserFirstInfo(map.get("isShow")));
    }

    @Override
    public void updateUserAuthorityCase(String voiceAuthority, String videoAuthority) {
        request(mModel.updateUserAuthorityCase(voiceAuthority, videoAuthority), o -> mView.updateUserAuthorityCase());
    }

    @Override
    public void userApproveListCase() {
        request(mModel.userApproveListCase(), bean -> mView.userApproveListCase(bean));
    }

    @Override
    public void connectOrder(String id, String fromUserId, OneKeyVoiceMsgBean oneKeyVoiceMsgBean) {
        // Only the message's data type is sent, along with id and fromUserId. On success the whole
        // message goes back to the view.
        request(mModel.connectOrder(id, fromUserId, oneKeyVoiceMsgBean.getData().getType()),
                o -> mView.connectOrder(oneKeyVoiceMsgBean));
    }
}
