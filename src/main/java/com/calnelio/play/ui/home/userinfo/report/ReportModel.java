/*
 * Builds the report screens' three requests: the reasons list, an upload signature and the
 * complaint. Each one wraps its fields as name-value pairs through HomeModel.entity and passes the
 * service Observable through the shared transformer from HttpRetrofit.
 */
package com.calnelio.play.ui.home.userinfo.report;

import com.calnelio.play.common.bean.OssInfoBean;
import com.calnelio.play.common.bean.ReportItemBean;
import com.calnelio.play.http.HttpRetrofit;

import io.reactivex.rxjava3.core.Observable;

import static com.calnelio.play.ui.home.HomeModel.entity;

/** The report screens' requests: the reasons, the upload signature and the report itself. */
public class ReportModel implements ReportContract.Model {
    @Override
    public Observable<OssInfoBean> getOssSign(String obj) {
        // The obj argument picks which kind of upload is signed; the presenter passes "image".
        return HttpRetrofit.getInstance().apiService.getOssSign(entity("obj", obj)).compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<Object> userComplain(String userId, String itemId, String itemValue, String urls, String content, String contact) {
        // The reported user's id goes out as complainUserId, and urls is the comma-joined key
        // string from the upload step.
        return HttpRetrofit.getInstance().apiService.userComplain(entity("complainUserId", userId, "itemId", itemId, "itemValue", itemValue,
                "imgUrls", urls, "content", content, "contact", contact)).compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<ReportItemBean> complainItemCase() {
        // Takes no fields, so the request carries an empty entity.
        return HttpRetrofit.getInstance().apiService.complainItemCase(entity()).compose(HttpRetrofit.getInstance().toTransformer());
    }
}
