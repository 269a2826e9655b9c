/*
 * Builds the nearby-list request: paging, gender and coordinates go into a string map set as the
 * request's options, and the shared transformer unwraps the reply; every other request comes from
 * HomeModel.
 */
package com.calnelio.play.ui.home.nearby;

import com.calnelio.play.common.bean.RecommendMaleBean;
import com.calnelio.play.http.BaseReqEntity;
import com.calnelio.play.http.HttpRetrofit;
import com.calnelio.play.ui.home.HomeModel;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/** The home tab's requests plus the nearby list. */
public class NearbyModel extends HomeModel implements NearbyContract.Model {
    @Override
    public Observable<RecommendMaleBean> nearbyRecommend(int start, int rows, String gender, String longitude, String latitude) {
        Map<String, String> map = new HashMap<>();
        // Numbers are sent as decimal strings, e.g. start 0 becomes "0".
        map.put("start", String.valueOf(start));
        map.put("rows", String.valueOf(rows));
        map.put("sex", gender);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        entity.setOptions(map);
        // toTransformer unwraps the server's response envelope, so subscribers receive the
        // RecommendMaleBean itself.
        return HttpRetrofit.getInstance().apiService.nearbyRecommend(entity).compose(HttpRetrofit.getInstance().toTransformer());
    }
}
