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

import t7.g_2;

/**
 * Every call follows the same pattern. Parameters go into a BaseReqEntity options map under the
 * server's field names, go out through the shared HttpRetrofit api service, and get
 * toTransformer() applied to the reply.
 */
public class MainModel implements MainContract.Model {

    @Override
    public g_2<Object> saveUserLocationCase(String city, String longitude, String latitude) {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        Map<String,String> map = new HashMap<>();
        // Null arguments are stored as null values, since HashMap allows them and nothing here
        // checks.
        map.put("city",city);
        map.put("longitude",longitude);
        map.put("latitude",latitude);
        baseReqEntity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.saveUserLocationCase(baseReqEntity).e(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public g_2<Map<String, String>> nearbyShowCase() {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        // A request without parameters still carries an empty options map. None of these methods
        // leaves options unset.
        baseReqEntity.setOptions(new HashMap<>());
        return  HttpRetrofit.getInstance().apiService.nearbyShowCase(baseReqEntity).e(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public g_2<PushWomanUserNewBean> pushWomanUserNew(String banner) {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        Map<String,String> map = new HashMap<>();
        // The parameter is named banner, but it goes out under the key "count".
        map.put("count",banner);
        baseReqEntity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.pushWomanUserNew(baseReqEntity).e(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public g_2<ConfigureBean> queryConfigure(String config) {
        // This one request is delegated to CombinationRequest instead of being built here.
        return CombinationRequest.getInstance().queryConfigure(config);
    }


    @Override
    public g_2<OnLineUserListBean> onlineUserListInitNew(String num,String type) {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        Map<String,String> map = new HashMap<>();
        // num is sent as "count", the same key pushWomanUserNew uses.
        map.put("count",num);
        map.put("type",type);
        baseReqEntity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.onlineUserListInitNew(baseReqEntity).e(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public g_2<Object> connectOrder(String anchorId, String fromUserId, String type) {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        Map<String,String> map = new HashMap<>();
        // anchorId goes out as "id".
        map.put("id",anchorId);
        map.put("fromUserId",fromUserId);
        map.put("type",type);
        baseReqEntity.setOptions(map);
        // The endpoint is heartbeatMatchSuccess, not a method named connectOrder. Searching the
        // api service by this method's name will not find it.
        return HttpRetrofit.getInstance().apiService.heartbeatMatchSuccess(baseReqEntity).e(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public g_2<Map<String, String>> querySysConfig(String configName) {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        Map<String,String> map = new HashMap<>();
        map.put("configName",configName);
        baseReqEntity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.querySysConfig(baseReqEntity).e(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public g_2<Map<String, String>> userAgeItemStatus() {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        baseReqEntity.setOptions(new HashMap<>());
        return HttpRetrofit.getInstance().apiService.userAgeItemStatus(baseReqEntity).e(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public g_2<AppVersionsBean> appVersions() {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        baseReqEntity.setOptions(new HashMap<>());
        return HttpRetrofit.getInstance().apiService.appVersions(baseReqEntity).e(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public g_2<Object> acceptLoginGift() {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        baseReqEntity.setOptions(new HashMap<>());
        return HttpRetrofit.getInstance().apiService.acceptLoginGift(baseReqEntity).e(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public g_2<Map<String, String>> switchVideoConfig() {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        baseReqEntity.setOptions(new HashMap<>());
        return HttpRetrofit.getInstance().apiService.switchVideoConfig(baseReqEntity).e(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public g_2<CustomerServiceUserBean> queryUserService() {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        baseReqEntity.setOptions(new HashMap<>());
        return HttpRetrofit.getInstance().apiService.queryUserService(baseReqEntity).e(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public g_2<Map<String, String>> potentialImgs() {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        baseReqEntity.setOptions(new HashMap<>());
        return HttpRetrofit.getInstance().apiService.potentialImgs(baseReqEntity).e(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public g_2<Object> updateUserAuthorityCase(String VoiceAuthority, String videoAuthority) {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        Map<String,String> map = new HashMap<>();
        // The key is lowercase "voiceAuthority" even though the parameter is capitalised. The key
        // is what the server sees.
        map.put("voiceAuthority",VoiceAuthority);
        map.put("videoAuthority",videoAuthority);
        baseReqEntity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.updateUserAuthorityCase(baseReqEntity).e(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public g_2<Map<String, String>> womanUserFirstInfo() {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        baseReqEntity.setOptions(new HashMap<>());
        return HttpRetrofit.getInstance().apiService.womanUserFirstInfo(baseReqEntity).e(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public g_2<MineVerBean> userApproveListCase() {
        // The entity is typed with a raw Map. The empty options map is built the same way as in
        // the other methods.
        BaseReqEntity<Map> baseReqEntity = new BaseReqEntity<>();
        baseReqEntity.setOptions(new HashMap<>());
        return HttpRetrofit.getInstance().apiService.userApproveListCase(baseReqEntity).e(HttpRetrofit.getInstance().toTransformer());
    }
}
