/*
 * Builds the network requests behind the intimate screen's presenter. Each method puts its
 * arguments into a string map, sets that map as the options of a BaseReqEntity, sends it through
 * the shared Retrofit API service, and applies the client's common transformer to the returned
 * Observable.
 */
package com.calnelio.play.ui.msg.intimate;

import com.calnelio.play.common.bean.BannerListBean;
import com.calnelio.play.common.bean.IntimateFriendListBean;
import com.calnelio.play.http.BaseReqEntity;
import com.calnelio.play.http.HttpRetrofit;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

public class IntimateModel implements IntimateContract.Model {

    @Override
    public Observable<BannerListBean> appBannerCase(String bannerType) {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        Map<String, String> maps = new HashMap<>();
        // The banner location is the only option sent; the fragment asks for location "5".
        maps.put("bannerLocation", bannerType);
        baseReqEntity.setOptions(maps);
        return HttpRetrofit.getInstance().apiService.appBannerCase(baseReqEntity).compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<IntimateFriendListBean> intimateFriendList(String queryDate,String isOnline,String orderBy) {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        Map<String, String> maps = new HashMap<>();
        // queryDate can be an empty string, which the fragment sends when no date is stored.
        maps.put("queryDate", queryDate);
        maps.put("isOnline", isOnline);
        maps.put("orderBy", orderBy);
        baseReqEntity.setOptions(maps);
        return HttpRetrofit.getInstance().apiService.intimateFriendList(baseReqEntity).compose(HttpRetrofit.getInstance().toTransformer());
    }
}
