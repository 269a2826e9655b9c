/*
 * Declares the three MVP roles for the user-profile screen. Model returns an RxJava Observable for
 * each data call, View receives results and errors as plain callbacks, and Presenter is an
 * abstract BasePresenter parameterised with this Model and View. Each Presenter method has a Model
 * method with the same name and parameters, except openWx, whose Model counterpart is spelled
 * OpenWx. Presenter declares no giftList or giveGift, though Model and View both have them.
 */
package com.calnelio.play.ui.home.userinfo;

import com.calnelio.play.common.base.BasePresenter;
import com.calnelio.play.common.base.BaseView;
import com.calnelio.play.common.bean.ChargeFemaleBean;
import com.calnelio.play.common.bean.ChatMsgInfoBean;
import com.calnelio.play.common.bean.ChatRoomBalanceBean;
import com.calnelio.play.common.bean.FemaleCallRuleBean;
import com.calnelio.play.common.bean.GiftBean;
import com.calnelio.play.common.bean.GiftBoxBean;
import com.calnelio.play.common.bean.IntimateRuleBean;
import com.calnelio.play.common.bean.OtherDynamicListBean;
import com.calnelio.play.common.bean.OtherUserInfoBean;
import com.calnelio.play.common.bean.QueryUserInfoBean;
import com.calnelio.play.common.bean.RechargeListBean;
import com.calnelio.play.common.bean.UserGreetBean;
import com.calnelio.play.ui.home.bean.WxGiftBean;
import com.calnelio.play.ui.home.bean.WxInfoBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

public interface UserInfoContract {
    /**
     * Model extends this interface, so every Model implementation must also provide the paged
     * dynamic list. The interface can also be implemented on its own.
     */
    interface UserInfoDynamic {
        Observable<OtherDynamicListBean> userDynamicListCase(int pageNum, int pageSize, String userId);
    }
    interface Model extends UserInfoDynamic{
        Observable<OtherUserInfoBean> otherUserInfoCase(String userId);

        Observable<ChargeFemaleBean> queryUserTotal(String userId);

        Observable<QueryUserInfoBean> queryUserInfo(String userId);

        /**
         * Observable<Object> here, as in addLike, addUserBlackListCase and inviteSettingWx,
         * carries no typed payload. The View callbacks visitCase, addUserBlackListCase and
         * inviteSettingWxCallBack take no data, while addLike's View callback takes two strings.
         */
        Observable<Object> visitCase(String userId);

        Observable<IntimateRuleBean> astrictSysConfigCase();

        Observable<ChatRoomBalanceBean> diamondAndCharge(String coinType);

        /**
         * Failures of this call have their own View callback, queryUserInfoChatError, which takes
         * a message string.
         */
        Observable<ChatMsgInfoBean> queryUserInfoChat(String ChatId, String userId);

        Observable<UserGreetBean> queryUserGreet(String userId);

        Observable<GiftBean> giftList(String state);

        /**
         * Two giveGift overloads take only Strings and differ by count. The three-argument form
         * starts with a user id, and the four-argument form returns a plain string map.
         */
        Observable<GiftBoxBean> giveGift(String userId, String count, String giftId);

        Observable<Object> addLike(String userId, String dynamicId);

        Observable<RechargeListBean> rechargeInfo();

        Observable<Object> addUserBlackListCase(String userId);

        Observable<Map<String,String>> giveGift(String countType, String giftId, String multi, String type);

        Observable<FemaleCallRuleBean> userAllowDialing(String userId);

        /**
         * The result is an untyped HashMap, so callers read its entries without generic types.
         */
        Observable<HashMap> OpenWx(String type,String locationId);

        Observable<WxInfoBean> queryUserWx();

        Observable<Object> inviteSettingWx(String type);

        Observable<WxGiftBean> getWxUnlockGift();
    }

    interface View extends BaseView {
        void otherUserInfoCase(OtherUserInfoBean otherUserInfo);

        void queryUserTotal(ChargeFemaleBean total);

        void queryUserInfo(QueryUserInfoBean chargeFemaleBean);

        void visitCase();

        void queryUserInfoChat(ChatMsgInfoBean chatMsgInfoBean);

        void astrictSysConfigCase(IntimateRuleBean data);

        void diamondAndCharge(ChatRoomBalanceBean data);

        void queryUserInfoChatError(String errorMsg);

        void queryUserGreet(UserGreetBean userGreetBean);

        /**
         * Besides the list, giftList receives a multi string, the same name as a parameter of the
         * four-argument Model giveGift.
         */
        void giftList(GiftBean list, String multi);

        /**
         * android.view.View is written out in full because the name View inside this contract
         * means this interface.
         */
        void giveGift(int position, android.view.View view);

        void giveGift();

        void addLike(String like, String msg);

        void rechargeInfo(RechargeListBean rechargeListBean);

        void addUserBlackListCase();

        void userAllowDialing(FemaleCallRuleBean item);

        /**
         * queryWxInfoCallBack takes the WxInfoBean that Model.queryUserWx emits. The View names
         * differ from the Presenter calls, as inviteSettingWxCallBack does from inviteSettingWx.
         */
        void queryWxInfoCallBack(WxInfoBean item);

        void inviteSettingWxCallBack();

        void getWxUnlockGift(WxGiftBean item);

        void unlockWxSuccess(String item);

        void userDynamicListCase(OtherDynamicListBean data);
        /**
         * Unlike queryUserInfoChatError, this error callback gets an int code along with the
         * message.
         */
        void dynamicDetailsError(String msg,int code);
    }

    abstract class Presenter extends BasePresenter<Model,View> {
        public abstract void otherUserInfoCase(String userId);

        public abstract void queryUserTotal(String userId);

        public abstract void queryUserInfo(String userId);

        public abstract void visitCase(String userId);


        public abstract void astrictSysConfigCase();

        public abstract void diamondAndCharge(String coinType);

        public abstract void queryUserInfoChat(String chatId, String userId);

        public abstract void queryUserGreet(String userId);

        public abstract void addLike(String userId, String dynamicId);

        public abstract void rechargeInfo();

        public abstract void addUserBlackListCase(String userId);

        public abstract void userAllowDialing(String userId);
        public abstract void openWx(String type,String  locationId);

        public abstract void inviteSettingWx(String type);

        public abstract void getWxUnlockGift();

        public abstract void queryUserWx();

        public abstract void userDynamicListCase(int pageNum, int pageSize, String userId);
    }
}
