/*
 * Declares the main screen's model–view–presenter contract: the View asks the Presenter for work,
 * the Presenter calls the Model, whose methods return RxJava Observables, and results go back
 * through the View callbacks. The three parts do not line up one to one, so a Presenter method may
 * reshape its arguments before calling the Model and narrow its results before calling the View.
 */
package com.calnelio.play.main;

import androidx.fragment.app.FragmentManager;

import com.calnelio.play.common.base.BasePresenter;
import com.calnelio.play.common.base.BaseView;
import com.calnelio.play.common.bean.AppVersionsBean;
import com.calnelio.play.common.bean.ConfigureBean;
import com.calnelio.play.common.bean.CustomerServiceUserBean;
import com.calnelio.play.common.bean.MineVerBean;
import com.calnelio.play.common.bean.OnLineUserListBean;
import com.calnelio.play.common.bean.OneKeyVoiceMsgBean;
import com.calnelio.play.common.bean.PushWomanUserNewBean;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

public interface MainContract {

    /**
     * Implementations get their Model and View types through BasePresenter's type parameters;
     * every method returns void, so results come back only through View callbacks.
     */
    abstract class Presenter extends BasePresenter<Model,View> {

        public abstract void querySysConfig(String configName);

        public abstract void querySysDynamicConfig(String configName);

        public abstract void potentialImgs();

        //上传地理位置到后台
        public abstract void saveUserLocationCase(String city,String longitude,String latitude);


        public abstract void queryConfigure(String key);

        public abstract void nearbyShowCase();

        /**
         * The Model version takes only the count string, so isWoman has to be held by the
         * presenter and passed on to View.pushWomanUserNew together with the data list.
         */
        public abstract void pushWomanUserNew(String banner,boolean isWoman);

        public abstract void onlineUserListInitNew(String uid,String type);

        //获取年龄筛选功能是否关闭
        public abstract void userAgeItemStatus();

        public abstract void appVersions();

        public abstract void acceptLoginGift();

        //切换页面
        public abstract void switchFragment(int id, FragmentManager fragmentManager);

        //切换视频配置
        public abstract void switchVideoConfig();

        public abstract void queryUserService();

        public abstract void womanUserFirstInfo();

        public abstract void updateUserAuthorityCase(String VoiceAuthority, String VideoAuthority);

        public abstract void userApproveListCase();

        /**
         * The request sends id and fromUserId with the call type read from the bean.
         */
        public abstract void connectOrder(String id,String fromUserId,OneKeyVoiceMsgBean oneKeyVoiceMsgBean);
    }

    /**
     * Each call returns an Observable rather than a finished result; the map-typed results carry
     * raw key/value responses that the Presenter must pick fields out of, as querySysConfig's View
     * callback takes a single configValue string.
     */
    interface Model {
        //保存用户的定位信息
        Observable<Object> saveUserLocationCase(String city,String longitude,String latitude);

        Observable<Map<String,String>> nearbyShowCase();

        Observable<PushWomanUserNewBean> pushWomanUserNew(String pushWomanUserNew);

        Observable<ConfigureBean>  queryConfigure(String config);

        Observable<OnLineUserListBean> onlineUserListInitNew(String num,String type);

        /**
         * Takes the call type as a plain string, while the Presenter's version receives a whole
         * OneKeyVoiceMsgBean.
         */
        Observable<Object> connectOrder(String anchorId,String fromUserId,String type);
        //系统配置
        Observable<Map<String,String>> querySysConfig(String configName);
        //获取年龄筛选功能是否关闭
        Observable<Map<String,String>> userAgeItemStatus();

        Observable<AppVersionsBean> appVersions();

        Observable<Object> acceptLoginGift();

        //切换视频配置
        Observable<Map<String,String>> switchVideoConfig();
        //客服私聊
        Observable<CustomerServiceUserBean> queryUserService();

        Observable<Map<String,String>> potentialImgs();

        Observable<Object> updateUserAuthorityCase(String VoiceAuthority, String videoAuthority);

        Observable<Map<String,String>> womanUserFirstInfo();

        Observable<MineVerBean> userApproveListCase();

    }

    /**
     * Callbacks the Presenter invokes with finished results; several take narrower types than the
     * Model returns, such as a list of DataBean instead of the whole PushWomanUserNewBean.
     */
    interface View extends BaseView {

        //系统配置
        void querySysConfig(String configValue);

        void potentialImgs(Map<String,String> potentialImg);

        void queryConfigure(ConfigureBean configureBean);

        /**
         * Receives only a success flag; the map the Model returns is not passed through.
         */
        void nearbyShowCase(boolean isSuccess);

        void pushWomanUserNew(List<PushWomanUserNewBean.DataBean> dataBeans,boolean isWoman);

        void onlineUserListInitNew(OnLineUserListBean onLineUserListBean);

        void connectOrder(OneKeyVoiceMsgBean oneKeyVoiceMsgBean);


        void switchTab(String tab);

        void appVersions(AppVersionsBean appVersionsBean);

        void femaleDialogBack();

        void querySysDynamicConfig(String configValue);

        void updateUserAuthorityCase();

        /**
         * Receives a single string, while the Model returns a whole map.
         */
        void womanUserFirstInfo(String isShow);

        void userApproveListCase(MineVerBean bean);
    }
}
