/*
 * Defines the screen's MVP contract. Each Model method returns an Observable for one server call.
 * The Presenter starts those calls with plain arguments, and the View receives the results through
 * its callbacks.
 */
package com.calnelio.play.ui.mine.certification.picture;

import com.calnelio.play.common.base.BasePresenter;
import com.calnelio.play.common.base.BaseView;
import com.calnelio.play.common.bean.OssInfoBean;
import com.calnelio.play.common.bean.UserIdCardApproveBean;

import io.reactivex.rxjava3.core.Observable;

/**
 * MVP contract: the Model returns Observables, the Presenter drives them, and the View receives
 * results.
 */
public interface PictureVerContract {

    interface Model {

        Observable<OssInfoBean> getOssSign(String obj);
        Observable<Object> updateUserInfoCase(String head);

        Observable<Object> userAnonymitySetup(String type, String openStatus);

        Observable<UserIdCardApproveBean> userHeadFaceCompare(String headImg, String realImg);

        Observable<Object> userHeadImgDetect(String headImg);

    }

    interface View extends BaseView {
        void addSuccess();

        /**
         * Receives the bean fetched by Presenter.getOssSign, which the activity keeps for its
         * uploads.
         */
        void getOssSign(OssInfoBean ossInfoBean);

        /**
         * isHead tells whether the path belongs to the head image (true) or the verification photo
         * (false).
         */
        void updatePath(String path, boolean isHead);

        void userAnonymitySetupSuccess();

        void userHeadImgDetectError(String msg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {


        public abstract void getOssSign(String obj);
        public abstract void updateUserInfoCase(String head);

        public abstract void userAnonymitySetup(String type, String openStatus);

        public abstract void userHeadFaceCompare(String headImg, String realImg);


        /**
         * The isHead flag is added to the Presenter method only, and Model.userHeadImgDetect takes
         * just the image.
         */
        public abstract void userHeadImgDetect(String headImg, boolean isHead);

    }
}
