/*
 * Groups the model, view and presenter for the greeting request; the presenter carries the outer
 * and inner list positions through so the view can update the matching entry.
 */
package com.calnelio.play.ui.msg.push;

import com.calnelio.play.common.base.BasePresenter;
import com.calnelio.play.common.base.BaseView;
import com.calnelio.play.common.bean.UserGreetBean;

import io.reactivex.rxjava3.core.Observable;

public interface OnLinePushContract {

    interface Model{
        Observable<UserGreetBean> queryUserGreet(String otherId);
    }
    interface View extends BaseView{

        void queryUserGreet(UserGreetBean userGreetBean,int parentPosition,int position);
    }
    abstract class Presenter extends BasePresenter<Model, View>{

        public abstract void queryUserGreet(String otherId,int parentPosition,int position);

    }
}
