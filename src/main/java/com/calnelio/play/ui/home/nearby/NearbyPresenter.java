/*
 * Each request method subscribes to the model's observable, collects the subscription in
 * mRxManage, and hands the reply to the view method of the same name. Every request shares
 * showError for failures, which hides the loading state and shows the server's message.
 * addDoubleTop instead listens on the app-wide RxBus for a scroll signal.
 */
package com.calnelio.play.ui.home.nearby;

import com.calnelio.play.common.rx.RxBus;
import com.calnelio.play.common.widget.HomeRecyclerView;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;
import com.calnelio.play.ui.home.HomeFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/** Runs the nearby tab's requests and hands each reply to the view; a failure is shown as a message. */
public class NearbyPresenter extends NearbyContract.Presenter {

    /**
     * Nothing is requested when the view starts; requests run only when their methods are called.
     */
    @Override
    public void onStartView() {
    }

    /**
     * A new handler per subscription; it hides loading first, then shows the message, so a failed
     * request does not leave loading on screen.
     */
    private ConsumerError showError() {
        return new ConsumerError() {
            @Override
            public void onError(HttpExceptionHandle.ResponseThrowable e) {
                mView.hideLoading();
                mView.showMessage(e.msg);
            }
        };
    }

    @Override
    public void appBannerCase(String location) {
        mRxManage.add(mModel.appBannerCase(location).subscribe(mView::appBannerCase, showError()));
    }

    @Override
    public void addLike(String userId, String like, int position) {
        // The reply body is ignored; only the position given by the caller goes back to the view.
        mRxManage.add(mModel.addLike(userId, like).subscribe(o -> mView.addLike(position), showError()));
    }

    @Override
    public void queryUserGreet(String userId, int position) {
        mRxManage.add(mModel.queryUserGreet(userId).subscribe(bean -> mView.queryUserGreet(bean, position), showError()));
    }

    @Override
    public void nearbyRecommend(int start, int rows, String gender, String longitude, String latitude) {
        mRxManage.add(mModel.nearbyRecommend(start, rows, gender, longitude, latitude).subscribe(mView::nearbyRecommend, showError()));
    }

    @Override
    public void homePageRecommend(int start, int rows, String gender) {
        // The static HomeFragment.sSearchTag is read at call time, so its current value goes with
        // each request.
        mRxManage.add(mModel.homePageRecommend(start, rows, gender, HomeFragment.sSearchTag)
                .subscribe(mView::homePageRecommend, showError()));
    }

    @Override
    public void addDoubleTop(HomeRecyclerView recyclerView) {
        // Bus values are moved to the main thread because the scroll touches a view; any other
        // String is ignored, and an error is swallowed, which ends this listener without a
        // message.
        mRxManage.add(RxBus.getInstance().toObservable(String.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if ("homeDoubleTop".equals(s)) recyclerView.scrollToPosition(0);
                }, e -> { }));
    }
}
