/*
 * Declares the view, presenter and model roles of the report screens. The presenter calls Model
 * methods that return RxJava Observables and reports back through the View callbacks: userComplain
 * answers userComplain, uploadFiles answers with uploadFilesSuccess, and complainItemCase answers
 * complainItemCase.
 */
package com.calnelio.play.ui.home.userinfo.report;

import com.calnelio.play.common.base.BasePresenter;
import com.calnelio.play.common.base.BaseView;
import com.calnelio.play.common.bean.OssInfoBean;
import com.calnelio.play.common.bean.ReportItemBean;
import com.calnelio.play.http.ali_oss.UpPictureBean;
import com.calnelio.play.ui.mine.audio.record.RecordAudioContract;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public interface ReportContract {

    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息

    interface View extends BaseView {


        void getOssSign(OssInfoBean data);

        void uploadFilesSuccess(String urls);

        void complainItemCase(ReportItemBean data);

        void userComplain();

    }

    //Presenter定义操作规范

    abstract class Presenter extends BasePresenter<Model, View> {


        /**
         * The activities pass reportId as itemId, the reason text as itemValue, an empty string or
         * the uploaded URLs as urls, and the phone field as contact.
         */
        public abstract void userComplain(String userId, String itemId, String itemValue, String urls, String content, String contact);

        /**
         * Each entry carries a "position" param set by ReportCommitActivity.
         */
        public abstract void uploadFiles(List<UpPictureBean<Integer>> filepath);

        /**
         * The answer, holding the reasons and the user's phone, arrives as View.complainItemCase.
         */
        public abstract void complainItemCase();
    }

    //Model定义操作规范

    interface Model extends RecordAudioContract.Oss {
        /**
         * Takes the presenter's userComplain arguments in the same order; the Model also inherits
         * RecordAudioContract.Oss.
         */
        Observable<Object> userComplain(String userId, String itemId, String itemValue, String urls, String content, String contact);
        Observable<ReportItemBean> complainItemCase();
    }
}
