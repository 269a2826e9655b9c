/*
 * Drives the report screen: loads the reasons, fetches the upload signature, uploads the photos
 * and sends the complaint. Each request is added to mRxManage and reports errors through
 * showError. Photos go up first. Once every upload has succeeded, the view gets the keys joined in
 * picked order and can then call userComplain with them. After any failed upload the view gets a
 * message and a fresh signature.
 */
package com.calnelio.play.ui.home.userinfo.report;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;
import com.calnelio.play.http.NetConfig;
import com.calnelio.play.http.ali_oss.UpPictureBean;

import java.util.List;

/**
 * The report screens: loads the reasons, keeps the upload signature, uploads the photos to the
 * object store (their keys in the order picked, comma-separated) and sends the report.
 */
public class ReportPresenter extends ReportContract.Presenter {
    static final String ENDPOINT = "oss-cn-hangzhou.aliyuncs.com";
    static final String BUCKET = "calnelio";

    @Override
    public void onStartView() {
    }

    /**
     * Shared error path: hides the loading state first so a failed call cannot leave it showing,
     * then shows the server message.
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

    public void getOssSign() {
        // Also called after a failed upload so the view gets a new signature before the user
        // retries.
        mRxManage.add(mModel.getOssSign("image").subscribe(bean -> {
            mView.getOssSign(bean);
        }, showError()));
    }

    @Override
    public void userComplain(String userId, String itemId, String itemValue, String urls, String content, String contact) {
        mRxManage.add(mModel.userComplain(userId, itemId, itemValue, urls, content, contact).subscribe(o -> {
            // Loading is hidden only here and in the error paths, so the view stays busy until the
            // server answers.
            mView.hideLoading();
            mView.userComplain();
        }, showError()));
    }

    @Override
    public void uploadFiles(List<UpPictureBean<Integer>> files) {
        // One slot per file, indexed by each file's position, so the joined string keeps picked
        // order whatever order uploads finish in.
        String[] keys = new String[files.size()];
        // A single-element array so the callbacks can change the count. With an empty list it
        // starts at 0 and no callback ever fires, so uploadFilesSuccess is never called.
        int[] left = {files.size()};
        // Both callbacks post here, so keys and the counter are only touched on the main thread
        // and need no locking.
        Handler main = new Handler(Looper.getMainLooper());
        String dir = NetConfig.createOSSFileDir();
        OSSClient client = new OSSClient(mContext, ENDPOINT, new OSSStsTokenCredentialProvider("", "", ""));
        for (UpPictureBean<Integer> file : files) {
            // Positions must run 0..n-1 with each used once; a position outside that range fails
            // when stored, and a skipped slot is joined as "null".
            int position = (Integer) file.params.get("position");
            // Each file gets its own key from the shared directory plus a generated jpg name.
            String key = dir + NetConfig.createOSSFileName("jpg");
            client.asyncPutObject(new PutObjectRequest(BUCKET, key, file.path), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    main.post(() -> {
                        keys[position] = key;
                        // Example: with 3 files the count goes 3, 2, 1, 0, and only the third
                        // success sends "k0,k1,k2".
                        if (--left[0] == 0) mView.uploadFilesSuccess(String.join(",", keys));
                    });
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    main.post(() -> {
                        // Setting -1 means later successes count down to -2, -3 and so on and
                        // never reach 0, so a batch with any failure never reports success.
                        left[0] = -1;
                        mView.hideLoading();
                        // Each failing file posts its own message and its own signature request.
                        mView.showMessage("上传失败,请重新上传");
                        getOssSign();
                    });
                }
            });
        }
    }

    @Override
    public void complainItemCase() {
        // The reasons are passed straight to the view's complainItemCase.
        mRxManage.add(mModel.complainItemCase().subscribe(mView::complainItemCase, showError()));
    }
}
