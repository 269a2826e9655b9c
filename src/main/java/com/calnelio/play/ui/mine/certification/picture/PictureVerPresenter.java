/*
 * Runs the picture-verification flow: it fetches OSS upload credentials, compresses and uploads a
 * chosen image, then runs server checks on the uploaded path and passes results to the view. Every
 * server call goes through mModel, is wrapped by the shared transformer and added to mRxManage,
 * and each handler checks mView for null before touching it. A head-image upload continues into
 * userHeadImgDetect, which hands the path to the view through updatePath. userHeadFaceCompare
 * stores the head image through updateUserInfoCase only when the check status is "1". An upload
 * failure drops the cached OSS client and calls getOssSign("image") so new credentials are
 * requested.
 */
package com.calnelio.play.ui.mine.certification.picture;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.calnelio.play.AppContext;
import com.calnelio.play.common.bean.OssInfoBean;
import com.calnelio.play.common.bean.UserIdCardApproveBean;
import com.calnelio.play.common.utils.FileUtils;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.widget.ObservableTransformerUtil;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;
import com.calnelio.play.http.NetConfig;

import java.io.File;
import java.io.IOException;
import java.util.List;

import top.zibin.luban.Luban;

import io.reactivex.rxjava3.functions.Consumer;

import app.util.ToastKit;

public class PictureVerPresenter extends PictureVerContract.Presenter {
    @Override
    public void onStartView() {

    }

    @Override
    public void getOssSign(String category) {
        // The OssInfoBean goes straight to the view; uploadImg takes this same bean type as its
        // credentials argument.
        mRxManage.add(ObservableTransformerUtil.getInstance().transformer(mModel.getOssSign(category), transformer).subscribe(new Consumer<OssInfoBean>() {
            @Override
            public void accept(OssInfoBean ossInfoBean) throws Throwable {
                if (mView != null) {
                    mView.getOssSign(ossInfoBean);
                }

            }
        }, new ConsumerError() {
            @Override
            public void onError(HttpExceptionHandle.ResponseThrowable e) {
                // Loading is hidden here because uploadImg shows it and a failed upload leads back
                // to this call.
                if (mView != null) {
                    mView.hideLoading();
                    mView.showMessage(e.msg);
                }
            }
        }));
    }

    @Override
    public void updateUserInfoCase(final String headImg) {
        mRxManage.add(ObservableTransformerUtil.getInstance().transformer(mModel.updateUserInfoCase(headImg), transformer).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Throwable {
                // The path is saved under "EXTRA_HEAD_IMG" only after the server accepts it, and
                // before the view is told of success.
                MMKVUtils.saveString("EXTRA_HEAD_IMG",headImg);
                if (mView != null) {
                    mView.addSuccess();
                }
            }
        }, new ConsumerError() {
            @Override
            public void onError(HttpExceptionHandle.ResponseThrowable e) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.showMessage(e.msg);
                }
            }
        }));
    }


    /**
     * Shows loading, builds the remote object key, compresses the local file and uploads it. The
     * Activity is used both for compression and to move the upload callbacks onto the main thread.
     */
    public void uploadImg(OssInfoBean bean, String filePath, Activity context, final boolean isHeadImg) {
        if (mView != null) {
            mView.showLoading();
        }
        final String fileDir = NetConfig.createOSSFileDir();
        String extensionFromUrl = FileUtils.getFileExtensionFromUrl(filePath);
        // The key is the directory plus a generated name carrying the source extension. For
        // example, "a/b.png" yields a png name, and a path with no readable extension falls back
        // to "jpg".
        final String ossFilePath = NetConfig.createOSSFileName(TextUtils.isEmpty(extensionFromUrl) ? "jpg" : extensionFromUrl);
        //压缩
        try {
            // The filter leaves GIFs and empty paths uncompressed, files under the ignoreBy
            // threshold are also left as they are, and setFocusAlpha keeps transparency.
            List<File> fileList = Luban.with(context)
                    .ignoreBy(200)
                    .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                    .setFocusAlpha(true)
                    .load(filePath)
                    .get();
            // The upload then uses the first output file; if compression throws IOException,
            // filePath keeps the original path.
            filePath = fileList.get(0).getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The same fileDir + ossFilePath string is the uploaded object key and the path later
        // passed to the detect call or to updatePath.
        AppContext.getInstance().uploadFile(bean, fileDir + ossFilePath, filePath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The OSS callback is not assumed to be on the main thread, so view and toast work
                // is posted through runOnUiThread.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogKit.i("UploadSuccess");
                        // A head image reaches the view only after userHeadImgDetect succeeds.
                        // Other images go straight to updatePath with the flag false, and loading
                        // is not hidden on this branch.
                        if (isHeadImg) {
                            //上传头像之后检测
                            userHeadImgDetect(fileDir + ossFilePath,true);
                        } else {
                            if (mView != null) {
                                mView.updatePath(fileDir + ossFilePath,false);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure, loading is hidden and a retry message is shown. Nulling
                        // ossClient forces a new client on the next upload, and the new sign
                        // request always uses the "image" category.
                        if (mView != null) {
                            mView.hideLoading();
                        }
                        ToastKit.show("上传失败,请重新上传");
                        //清除Client
                        AppContext.getInstance().ossClient = null;
                        //更新oss
                        getOssSign("image");
                    }
                });
            }
        });
    }

    @Override
    public void userAnonymitySetup(String anonymous, String category) {
        mRxManage.add(ObservableTransformerUtil.getInstance().transformer(mModel.userAnonymitySetup(anonymous,category), transformer).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Throwable {
                if (mView != null) {
                    mView.userAnonymitySetupSuccess();
                }
            }
        }, new ConsumerError() {
            @Override
            public void onError(HttpExceptionHandle.ResponseThrowable e) {
                // This error path only hides loading and shows no message.
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }));
    }

    @Override
    public void userHeadFaceCompare(String headImg, String faceImg) {
        mRxManage.add(ObservableTransformerUtil.getInstance().transformer(mModel.userHeadFaceCompare(headImg, faceImg), transformer).subscribe(new Consumer<UserIdCardApproveBean>() {
            @Override
            public void accept(UserIdCardApproveBean bean) throws Throwable {
                // A status of "1" counts as a pass and moves on to storing the head image. Any
                // other status hides loading and shows the server's checkMsg instead.
                if (bean.getCheckStatus().equals("1")) {
                    //入库
                    updateUserInfoCase(headImg);
                }else{
                    if (mView != null) {
                        mView.hideLoading();
                    }
                    ToastKit.show(bean.getCheckMsg());
                }
            }
        }, new ConsumerError() {
            @Override
            public void onError(HttpExceptionHandle.ResponseThrowable e) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.showMessage(e.msg);
                }
            }
        }));
    }

    @Override
    public void userHeadImgDetect(final String headImg,final boolean isHeadImg) {
        // On success the path and flag go back to the view unchanged. On failure the message goes
        // to userHeadImgDetectError rather than showMessage, so the view can react to a rejected
        // image.
        mRxManage.add(ObservableTransformerUtil.getInstance().transformer(mModel.userHeadImgDetect(headImg), transformer).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object bean) throws Throwable {
                if (mView != null) {
                    mView.hideLoading();
                    mView.updatePath(headImg,isHeadImg);
                }
            }
        }, new ConsumerError() {
            @Override
            public void onError(HttpExceptionHandle.ResponseThrowable e) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.userHeadImgDetectError(e.msg);
                }
            }
        }));
    }
}
