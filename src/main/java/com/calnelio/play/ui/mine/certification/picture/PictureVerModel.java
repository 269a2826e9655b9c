/*
 * Builds the server requests for the verification screen. Each method puts its arguments into a
 * String map, sets that map as the options of a new BaseReqEntity, and calls the matching
 * HttpRetrofit apiService endpoint. It then composes the result with the shared HttpRetrofit
 * transformer. No method keeps state between calls. The gender is the only value read from
 * storage.
 */
package com.calnelio.play.ui.mine.certification.picture;

import com.calnelio.play.common.bean.OssInfoBean;
import com.calnelio.play.common.bean.UserIdCardApproveBean;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.http.BaseReqEntity;
import com.calnelio.play.http.HttpRetrofit;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

public class PictureVerModel implements PictureVerContract.Model {


    @Override
    public Observable<OssInfoBean> getOssSign(String obj) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        // The activity passes "image" as obj when it asks for the upload signature.
        map.put("obj", obj);
        entity.setOptions(map);

        return HttpRetrofit.getInstance().apiService.getOssSign(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }
        /**
         * 上传用户头像
         */
    @Override
    public Observable<Object> updateUserInfoCase(String head) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("headImg", head);
        // firstType is always sent as the fixed value "1". Callers cannot change it.
        map.put("firstType", "1");
        entity.setOptions(map);

        return HttpRetrofit.getInstance().apiService.updateUserHeadImg(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * 自动打招呼
     * @param type
     * @param openStatus openStatus(1:开，2：关)
     * @return
     */
    @Override
    public Observable<Object> userAnonymitySetup(String type, String openStatus) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        // openStatus receives SWITCH_OPEN ("1") or SWITCH_CLOSE ("2") from the activity.
        map.put("openStatus", openStatus);
        entity.setOptions(map);

        return HttpRetrofit.getInstance().apiService.userAnonymitySetup(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<UserIdCardApproveBean> userHeadFaceCompare(String headImg, String realImg) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();

        map.put("headImg", headImg);

        map.put("realImg", realImg);

        // Reads the gender stored in MMKV under EXTRA_GENDER, falling back to "1" when nothing is
        // stored.
        map.put("sex", MMKVUtils.getString("EXTRA_GENDER", "1"));
        entity.setOptions(map);

        return HttpRetrofit.getInstance().apiService.userHeadFaceCompare(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<Object> userHeadImgDetect(String headImg) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();

        map.put("headImg", headImg);

        // Uses the same gender lookup and "1" fallback as userHeadFaceCompare.
        map.put("sex", MMKVUtils.getString("EXTRA_GENDER", "1"));
        entity.setOptions(map);

        return HttpRetrofit.getInstance().apiService.userHeadImgDetect(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());

    }


}
