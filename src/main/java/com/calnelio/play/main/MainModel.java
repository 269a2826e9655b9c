/*
 * Implements the main screen's data calls as network requests. Almost every method wraps its
 * arguments in a string map, stores it as the options of a new BaseReqEntity, calls the matching
 * endpoint on HttpRetrofit's apiService, and applies the client's toTransformer to the resulting
 * Observable. Endpoints that need no arguments still get an empty map. queryConfigure instead
 * delegates to CombinationRequest, and no state is kept between calls.
 */
package com.calnelio.play.main;

import com.calnelio.play.common.bean.AppVersionsBean;
import com.calnelio.play.common.bean.ConfigureBean;
import com.calnelio.play.common.bean.CustomerServiceUserBean;
import com.calnelio.play.common.bean.MineVerBean;
import com.calnelio.play.common.bean.OnLineUserListBean;
import com.calnelio.play.common.bean.PushWomanUserNewBean;
import com.calnelio.play.http.BaseReqEntity;
import com.calnelio.play.http.HttpRetrofit;
import com.calnelio.play.http.request.CombinationRequest;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

public class MainModel implements MainContract.Model {

    @Override
    public Observable<Object> saveUserLocationCase(String city, String longitude, String latitude) {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        Map<String,String> map = new HashMap<>();
        // HashMap accepts null values, so a missing argument is put in as a null entry rather than
        // rejected at this point.
        map.put("city",city);
        map.put("longitude",longitude);
        map.put("latitude",latitude);
        baseReqEntity.setOptions(map);
        // Every request in this class goes through toTransformer, so behaviour common to all of
        // them belongs there rather than in these methods.
        return HttpRetrofit.getInstance().apiService.saveUserLocationCase(baseReqEntity).compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<Map<String, String>> nearbyShowCase() {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        // An empty map rather than no options, so the entity still carries a non-null options
        // object.
        baseReqEntity.setOptions(new HashMap<>());
        return  HttpRetrofit.getInstance().apiService.nearbyShowCase(baseReqEntity).compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<PushWomanUserNewBean> pushWomanUserNew(String banner) {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        Map<String,String> map = new HashMap<>();
        // The parameter named banner is sent under key count, the same key onlineUserListInitNew
        // uses for its num argument.
        map.put("count",banner);
        baseReqEntity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.pushWomanUserNew(baseReqEntity).compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<ConfigureBean> queryConfigure(String config) {
        // Builds no request entity here and is not composed with toTransformer in this class;
        // CombinationRequest supplies the whole Observable.
        return CombinationRequest.getInstance().queryConfigure(config);
    }


    @Override
    public Observable<OnLineUserListBean> onlineUserListInitNew(String num,String type) {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        Map<String,String> map = new HashMap<>();
        map.put("count",num);
        map.put("type",type);
        baseReqEntity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.onlineUserListInitNew(baseReqEntity).compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<Object> connectOrder(String anchorId, String fromUserId, String type) {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        Map<String,String> map = new HashMap<>();
        // anchorId is sent under key id, and the request goes to the heartbeatMatchSuccess
        // endpoint rather than one named after connectOrder.
        map.put("id",anchorId);
        map.put("fromUserId",fromUserId);
        map.put("type",type);
        baseReqEntity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.heartbeatMatchSuccess(baseReqEntity).compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<Map<String, String>> querySysConfig(String configName) {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        Map<String,String> map = new HashMap<>();
        // configName is the only option; the whole returned map reaches the caller, which must
        // pick its value out.
        map.put("configName",configName);
        baseReqEntity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.querySysConfig(baseReqEntity).compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<Map<String, String>> userAgeItemStatus() {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        baseReqEntity.setOptions(new HashMap<>());
        return HttpRetrofit.getInstance().apiService.userAgeItemStatus(baseReqEntity).compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<AppVersionsBean> appVersions() {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        baseReqEntity.setOptions(new HashMap<>());
        return HttpRetrofit.getInstance().apiService.appVersions(baseReqEntity).compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<Object> acceptLoginGift() {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        baseReqEntity.setOptions(new HashMap<>());
        return HttpRetrofit.getInstance().apiService.acceptLoginGift(baseReqEntity).compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<Map<String, String>> switchVideoConfig() {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        baseReqEntity.setOptions(new HashMap<>());
        return HttpRetrofit.getInstance().apiService.switchVideoConfig(baseReqEntity).compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<CustomerServiceUserBean> queryUserService() {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        baseReqEntity.setOptions(new HashMap<>());
        return HttpRetrofit.getInstance().apiService.queryUserService(baseReqEntity).compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<Map<String, String>> potentialImgs() {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        baseReqEntity.setOptions(new HashMap<>());
        return HttpRetrofit.getInstance().apiService.potentialImgs(baseReqEntity).compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<Object> updateUserAuthorityCase(String VoiceAuthority, String videoAuthority) {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        Map<String,String> map = new HashMap<>();
        // The capitalised VoiceAuthority parameter is stored under the lower-case key
        // voiceAuthority, matching the videoAuthority key beside it.
        map.put("voiceAuthority",VoiceAuthority);
        map.put("videoAuthority",videoAuthority);
        baseReqEntity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.updateUserAuthorityCase(baseReqEntity).compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<Map<String, String>> womanUserFirstInfo() {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        baseReqEntity.setOptions(new HashMap<>());
        return HttpRetrofit.getInstance().apiService.womanUserFirstInfo(baseReqEntity).compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<MineVerBean> userApproveListCase() {
        // Declared with raw Map as the options type, unlike the other methods; the empty HashMap
        // set below fits either way.
        BaseReqEntity<Map> baseReqEntity = new BaseReqEntity<>();
        baseReqEntity.setOptions(new HashMap<>());
        return HttpRetrofit.getInstance().apiService.userApproveListCase(baseReqEntity).compose(HttpRetrofit.getInstance().toTransformer());
    }
}
