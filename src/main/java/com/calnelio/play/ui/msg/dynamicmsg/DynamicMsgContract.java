/*
 * Declares the view, model and presenter roles for the paged interaction list. The presenter asks
 * the model for one page, given a start offset and a row count, and hands the resulting list to
 * the view.
 */
package com.calnelio.play.ui.msg.dynamicmsg;

import com.calnelio.play.common.base.BasePresenter;
import com.calnelio.play.common.base.BaseView;
import com.calnelio.play.common.bean.InteractListBean;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public interface DynamicMsgContract {

        interface View extends BaseView {
            void interactList(List<InteractListBean.InteractList> mInteractList);
        }

        interface Model{
            Observable<InteractListBean> interactList(int start,int rows);
        }

        abstract class Presenter extends BasePresenter<Model,View>{
            //请求数据
            public abstract void interactList(int start,int rows);
        }
}
