package com.calnelio.play.ui.home;

import com.calnelio.play.common.rx.RxBus;
import com.calnelio.play.common.widget.HomeRecyclerView;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/** Runs the home tab's requests and hands each reply to the view; a failure is shown as a message. */
public class HomePresenter extends HomeContract.Presenter {

    @Override
    public void onStartView() {
    }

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
    public void homePageRecommend(int start, int rows, String gender) {
        mRxManage.add(mModel.homePageRecommend(start, rows, gender, HomeFragment.sSearchTag)
                .subscribe(mView::homePageRecommend, showError()));
    }

    @Override
    public void appBannerCase(String location) {
        mRxManage.add(mModel.appBannerCase(location).subscribe(mView::appBannerCase, showError()));
    }

    @Override
    public void addLike(String userId, String like, int position) {
        mRxManage.add(mModel.addLike(userId, like).subscribe(o -> mView.addLike(position), showError()));
    }

    @Override
    public void queryUserGreet(String userId, int position) {
        mRxManage.add(mModel.queryUserGreet(userId).subscribe(bean -> mView.queryUserGreet(bean, position), showError()));
    }

    @Override
    public void userLuck() {
        mRxManage.add(mModel.userLuck().subscribe(mView::userLuck, showError()));
    }

    @Override
    public void userSign() {
        mRxManage.add(mModel.userSign().subscribe(mView::userSign, showError()));
    }

    @Override
    public void userGetSign(int day) {
        mRxManage.add(mModel.userGetSign(day).subscribe(map -> mView.userGetSign(map.get("signUserNumber")), showError()));
    }

    @Override
    public void initOneKeyVoice(String type, boolean isNbKeyVoice) {
        mView.showLoading();
        mRxManage.add(mModel.initOneKeyVoice(type).subscribe(bean -> mView.initOneKeyVoice(bean, isNbKeyVoice),
                new ConsumerError() {
                    @Override
                    public void onError(HttpExceptionHandle.ResponseThrowable e) {
                        mView.initOneKeyVoiceError(e.msg);
                    }
                }));
    }

    @Override
    public void activityMessage() {
        mRxManage.add(mModel.activityMessage().subscribe(mView::activityMessage, showError()));
    }

    @Override
    public void acceptOneClickGift() {
        mRxManage.add(mModel.acceptOneClickGift().subscribe(o -> { }, showError()));
    }

    @Override
    public void appVersions() {
        mRxManage.add(mModel.appVersions().subscribe(mView::appVersions, showError()));
    }

    @Override
    public void isDiscount() {
        mRxManage.add(mModel.isDiscount().subscribe(mView::isDiscount, showError()));
    }

    /** A second tap on the home tab (MainActivity posts "homeDoubleTop") scrolls the list back to the top. */
    @Override
    public void addDoubleTop(HomeRecyclerView recyclerView) {
        mRxManage.add(RxBus.getInstance().toObservable(String.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if ("homeDoubleTop".equals(s)) recyclerView.scrollToPosition(0);
                }, e -> { }));
    }
}
