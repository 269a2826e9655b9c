/*
 * Builds the request bodies for the messaging screen's network calls and returns the resulting
 * observables without subscribing to them. Each method puts its arguments as strings into a fresh
 * map and sets that map as the options of a new BaseReqEntity. It then calls the matching endpoint
 * on the shared HttpRetrofit service and applies that instance's common transformer. Nothing is
 * stored between calls.
 */
package com.calnelio.play.ui.msg.im;

import com.calnelio.play.common.bean.BannerListBean;
import com.calnelio.play.common.bean.GiftBroadcastListBean;
import com.calnelio.play.common.bean.InteractListBean;
import com.calnelio.play.common.bean.LikeUserListBean;
import com.calnelio.play.common.bean.UserIntimateLustBean;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.http.BaseReqEntity;
import com.calnelio.play.http.HttpRetrofit;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

public class IMModel implements IMContract.Model {

  @Override
  public Observable<BannerListBean> appBannerCase(String bannerLocation) {
    BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
    Map<String, String> params = new HashMap<>();
    // The location is passed through unchanged; a null value is kept, since HashMap accepts null
    // values.
    params.put("bannerLocation", bannerLocation);
    baseReqEntity.setOptions(params);
    return HttpRetrofit.getInstance().apiService.appBannerCase(baseReqEntity)
        .compose(HttpRetrofit.getInstance().toTransformer());
  }

  @Override
  public Observable<GiftBroadcastListBean> giftBroadcastList(int start, int rows) {
    BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
    Map<String, String> params = new HashMap<>();
    // Numbers are sent as text: start 0 and rows 20 become "0" and "20". No range check is made
    // here.
    params.put("start", start + "");
    params.put("rows", rows + "");
    baseReqEntity.setOptions(params);
    return HttpRetrofit.getInstance().apiService.giftBroadcastList(baseReqEntity)
        .compose(HttpRetrofit.getInstance().toTransformer());
  }

  @Override
  public Observable<InteractListBean> interactList(int start, int rows) {
    BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
    Map<String, String> params = new HashMap<>();
    params.put("start", start + "");
    params.put("rows", rows + "");
    baseReqEntity.setOptions(params);
    return HttpRetrofit.getInstance().apiService.interactList(baseReqEntity)
        .compose(HttpRetrofit.getInstance().toTransformer());
  }

  @Override
  public Observable<LikeUserListBean> myLikeUserList() {
    BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
    Map<String, String> params = new HashMap<>();
    // The map stays empty; only the check below decides which list is requested.
    baseReqEntity.setOptions(params);
    // Female users get likeMeUserList and all other users get myLikeUserList. Both return a
    // LikeUserListBean, so callers cannot tell from the result which list they received.
    if (AppUtils.isFemale()) {
      return HttpRetrofit.getInstance().apiService.likeMeUserList(baseReqEntity)
          .compose(HttpRetrofit.getInstance().toTransformer());
    } else {
      return HttpRetrofit.getInstance().apiService.myLikeUserList(baseReqEntity)
          .compose(HttpRetrofit.getInstance().toTransformer());
    }
  }


  @Override
  public Observable<UserIntimateLustBean> userIntimateList(String toUserIds) {
    BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
    Map<String, String> params = new HashMap<>();
    // toUserIds is sent as one string, with no splitting or validation here.
    params.put("toUserIds", toUserIds);
    baseReqEntity.setOptions(params);
    return HttpRetrofit.getInstance().apiService.userIntimateList(baseReqEntity)
        .compose(HttpRetrofit.getInstance().toTransformer());
  }
}
