package com.calnelio.play.ui.home;

import com.calnelio.play.common.bean.ActivityMessageBean;
import com.calnelio.play.common.bean.AppVersionsBean;
import com.calnelio.play.common.bean.BannerListBean;
import com.calnelio.play.common.bean.HomeUserListBean;
import com.calnelio.play.common.bean.IsDiscountBean;
import com.calnelio.play.common.bean.RecommendMaleBean;
import com.calnelio.play.common.bean.SignBean;
import com.calnelio.play.common.bean.UserGreetBean;
import com.calnelio.play.common.bean.UserLuckBean;
import com.calnelio.play.http.BaseReqEntity;
import com.calnelio.play.http.HttpRetrofit;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/** The home tab's requests, each one call of the app's server. */
public class HomeModel implements HomeContract.Model {

    public static BaseReqEntity<Map<String, String>> entity(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        entity.setOptions(map);
        return entity;
    }

    @Override
    public Observable<RecommendMaleBean> homePageRecommend(int start, int rows, String gender, String age) {
        return HttpRetrofit.getInstance().apiService.homePageRecommend(entity("start", String.valueOf(start),
                "rows", String.valueOf(rows), "sex", gender, "age", age)).compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<BannerListBean> appBannerCase(String location) {
        return HttpRetrofit.getInstance().apiService.appBannerCase(entity("bannerLocation", location))
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<Object> addLike(String userId, String like) {
        return HttpRetrofit.getInstance().apiService.addLike(entity("likeUserId", userId, "like", like))
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<UserGreetBean> queryUserGreet(String userId) {
        return HttpRetrofit.getInstance().apiService.queryUserGreet(entity("otherId", userId, "from", "1"))
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<UserLuckBean> userLuck() {
        return HttpRetrofit.getInstance().apiService.userLuck(entity()).compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<SignBean> userSign() {
        return HttpRetrofit.getInstance().apiService.userSign(entity()).compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<Map<String, String>> userGetSign(int day) {
        return HttpRetrofit.getInstance().apiService.userGetSign(entity("day", String.valueOf(day)))
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<HomeUserListBean> initOneKeyVoice(String type) {
        return HttpRetrofit.getInstance().apiService.initOneKeyVoice(entity("type", type))
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<ActivityMessageBean> activityMessage() {
        return HttpRetrofit.getInstance().apiService.activityMessage(entity()).compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<Object> acceptOneClickGift() {
        return HttpRetrofit.getInstance().apiService.acceptOneClickGift(entity()).compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<AppVersionsBean> appVersions() {
        return HttpRetrofit.getInstance().apiService.appVersions(entity("type", "1")).compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<IsDiscountBean> isDiscount() {
        return HttpRetrofit.getInstance().apiService.isDiscount(entity()).compose(HttpRetrofit.getInstance().toTransformer());
    }
}
