/*
 * Runs the real-person verification screen. The user picks an album photo, which is cropped to a
 * 1:1 square of at most 1440×1440 and uploaded as the head image, and takes a camera photo that is
 * uploaded as the verification image. When updatePath receives the verification path, it asks the
 * presenter to compare that face with the stored head URL. The screen also sends an
 * automatic-greeting switch to the server and changes the checkbox icon only when
 * userAnonymitySetupSuccess reports the change. onResume fetches the OSS signature that both
 * uploads receive, and getOssSign also resets the shared AppContext OSS client once its expiry has
 * passed.
 */
package com.calnelio.play.ui.mine.certification.picture;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnelio.arch.app.base.AppManager;
import com.calnelio.play.AppContext;
import com.calnelio.play.Constants;
import com.calnelio.play.R;
import com.calnelio.play.common.base.ToolbarActivity;
import com.calnelio.play.common.bean.OssInfoBean;
import com.calnelio.play.common.glide.GlideEngine;
import com.calnelio.play.common.glide.GlideImageLoader;
import com.calnelio.play.common.params.RequestParams;
import com.calnelio.play.common.rx.RxBus;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.CropUtil;
import com.calnelio.play.common.utils.DirectorManager;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.common.widget.DialogUtils;
import com.calnelio.play.main.MainActivity;
import com.calnelio.play.ui.mine.certification.MineCertificationActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

import app.util.ToastKit;
import com.permissionx.guolindev.PermissionX;
import com.huantansheng.easyphotos.EasyPhotos;

/**
 * 真人认证
 */
public class PictureVerActivity extends ToolbarActivity<PictureVerPresenter, PictureVerModel> implements PictureVerContract.View {

    @BindView(R.id.iv_normal_img2)
    ImageView ivNormalImg;

    @BindView(R.id.iv_add_picture)
    ImageView ivAddPicture;

    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.cb_agreement)
    ImageView cb_agreement;

    /**
     * photoSavePath and photoSaveName are set together in requestPerMisstion, and the camera
     * result rebuilds the file path by plain concatenation, so the directory string must keep its
     * trailing slash.
     */
    private String photoSavePath;//裁剪照片储存路径
    private String photoSaveName;//图片名
    private String path = "";

    /**
     * Passed to permissionsTipDialog so the dialog can tell a plain refusal apart from a "don't
     * ask again" refusal.
     */
    private boolean isNoAsk;

    /**
     * These values are sent to the server as openStatus. cbStatus maps a boolean onto them, with
     * true giving "1" and false giving "2".
     */
    String SWITCH_OPEN = "1";//开
    String SWITCH_CLOSE = "2";//关

    /**
     * Mirrors the checkbox icon. It is set only in userAnonymitySetupSuccess, so it changes
     * only after the server accepts the new state.
     */
    boolean isChecked = false;

    /**
     * The checkbox state sent with the latest userAnonymitySetup request.
     */
    private boolean requestedChecked = false;



    /**
     * 动态权限申请
     */
    private void requestPerMisstion() {

        // Asks for Constants.EDIT_PERMISSIONS. When every permission is granted, it launches the
        // camera under request code 1003, writing to a new file named with the current time in
        // milliseconds. When any permission is refused, it records whether asking again is allowed
        // and shows the tip dialog.
        PermissionX.init(this)
                .permissions(Constants.EDIT_PERMISSIONS)
                .request((isAllGranted, granted, denied) -> {
                    if (isAllGranted) {
                        // Ends with "/" so that photoSavePath + photoSaveName gives a full file
                        // path, such as ".../ClipHeadPhoto/cache/" + "<millis>.png".
                        photoSavePath = mActivity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/ClipHeadPhoto/cache/";
                        photoSaveName = System.currentTimeMillis() + ".png";


                        // Makes sure the cache directory exists before its file Uri is handed to
                        // the camera app, which writes straight into that location.
                        File vFile = new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "ClipHeadPhoto/cache");
                        if (!vFile.exists()) {
                            vFile.mkdirs();
                        }

                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // 判断版本
                        Uri photoUri = Uri.fromFile(new File(photoSavePath, photoSaveName));
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {// 如果在Android7.0以上,使用FileProvider获取Uri
                            photoUri = FileProvider.getUriForFile(this, Constants.PROVIDER_AUTHORITY, new File(photoSavePath, photoSaveName));
                        }
                        // These extras ask for the front camera. Only camera apps that read these
                        // keys honour them.
                        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                        intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
                        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
                        intent.putExtra("orientation", 0);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        // Because EXTRA_OUTPUT is set, the photo goes to the file and not into the
                        // result intent. onActivityResult therefore reads the path it already
                        // knows.
                        startActivityForResult(intent, 1003);
                    } else {
                        // Any permanently denied permission sets isNoAsk. An empty list keeps the
                        // previous value.
                        for (String s : denied) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, s)) {//如果不在拒绝时提醒
                                isNoAsk = true;
                                break;
                            } else {
                                isNoAsk = false;
                            }
                        }
                        // Confirming the dialog calls requestPerMisstion again, so the user can
                        // keep retrying until every permission is granted.
                        showPerDialog();
                    }
                });

    }

    /**
     * 动态权限申请弹框
     */
    private void showPerDialog() {
        DialogUtils.getInstance().permissionsTipDialog(this, isNoAsk, new DialogUtils.CommonConfirmOnClickListener() {
            @Override
            public void onConfirmClick(View view) {
                //申请权限
                requestPerMisstion();
            }
        });
    }


    /**
     * 开始
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PictureVerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // headImgUrl starts as the head image saved in MMKV. With it, the commit check and the
        // face comparison can use an earlier head image without a new upload.
        setTvTitle(R.string.mine_picture_ver);

        headImgUrl = MMKVUtils.getString("EXTRA_HEAD_IMG", "");
        GlideImageLoader.load(this, StringUtils.getAliImageUrl(MMKVUtils.getString("EXTRA_HEAD_IMG", ""),"?x-oss-process=image/resize,w_400,h_400/bright,15/format,webp"), ivNormalImg);

        // Reset to false before asking the server to turn the switch on. The success callback then
        // sets it to true and shows the checked icon.
        isChecked = false;
        requestedChecked = true;
        // Sent on every initView, so opening the screen always asks the server to switch the
        // setting on.
        mPresenter.userAnonymitySetup(RequestParams.UserAnonymitySetup.AUTOMATIC_GREETING.type(), SWITCH_OPEN);

    }

    @Override
    protected boolean isBack() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The signature is fetched only while none has been received. Once getOssSign stores the
        // bean, later resumes skip the request.
        if (mOssInfoBean == null){
            mPresenter.getOssSign("image");
        }
    }

    /**
     * The binding class sends clicks from all six listed ids to this method.
     */
    @OnClick({R.id.iv_normal_img2, R.id.iv_add_picture, R.id.btn_commit, R.id.cb_agreement, R.id.tv3, R.id.tv_normal})
    public void onClick(View view) {

        switch (view.getId()) {


            /*相册上传*/
            case R.id.iv_normal_img2:
            case R.id.tv_normal:
                // Each action under this switch runs only when AppUtils.isFastClick returns true.
                if (AppUtils.isFastClick()) {
                    // Opens the album for exactly one still image, with GIFs and videos excluded.
                    // The result arrives under request code 1004 and leads to the head-image crop.
                    EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance()).setCount(1).setFileProviderAuthority(Constants.PROVIDER_AUTHORITY).setGif(false).setVideo(false).start(1004);
                }
                break;


            case R.id.btn_commit:
                //滑动到指定位置
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });

                if (AppUtils.isFastClick()) {
                    // imgPath is set only by a camera result, and headImgUrl by MMKV or
                    // updatePath. The verification photo is uploaded only when both are non-empty.
                    if (imgPath.isEmpty()) {
                        ToastKit.show("请添加认证照～");
                        return;
                    }
                    if (headImgUrl.isEmpty() ){
                        ToastKit.show("请添加头像～");
                        return;
                    }
                    AppUtils.umengEventObject(this, "even_certification_immediately_button");

                    // The last argument false marks this upload as the verification image, which
                    // matches the isHead flag that updatePath branches on.
                    mPresenter.uploadImg(mOssInfoBean,imgPath, this,false);
                }
                break;
            case R.id.iv_add_picture:
            case R.id.tv3:
                if (AppUtils.isFastClick()) {
                    DialogUtils.getInstance().permissionsPreListDialog(this, false, true, false, true, new DialogUtils.CommonConfirmOnClickListener() {
                        @Override
                        public void onConfirmClick(View view) {
                            requestPerMisstion();
                        }
                    });
                }
                break;

            case R.id.cb_agreement:
                // Records the state this tap asks for. isChecked stays unchanged until the server
                // confirms, so taps made before the reply all send the same direction.
                requestedChecked = !isChecked;
                if (isChecked) {//开
                    mPresenter.userAnonymitySetup(RequestParams.UserAnonymitySetup.AUTOMATIC_GREETING.type(), SWITCH_CLOSE);

                } else {//关
                    mPresenter.userAnonymitySetup(RequestParams.UserAnonymitySetup.AUTOMATIC_GREETING.type(), SWITCH_OPEN);

                }
                break;


            default:
                break;
        }
    }

    /**
     * Upper bounds for the cropped head image. With the 1:1 aspect ratio used at the crop call,
     * the result is at most 1440×1440.
     */
    protected int mCropWidth = 1440;
    protected int mCropHeight = 1440;

    /**
     * Request code for the UCrop result. It is handled first in onActivityResult, which then
     * returns.
     */
    private static final int REQUEST_CROP_HEADIMG = 2003;

    private String imgPath = "";
    private String imgHeadPath = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The early return keeps a crop result from reaching the camera and album branches below.
        if (requestCode == REQUEST_CROP_HEADIMG) {
            if (resultCode == RESULT_OK) {
                // UCrop stores the output Uri in the result intent, and getPath turns that file
                // Uri into the local path that is shown and uploaded.
                Uri resultUri = UCrop.getOutput(data);
                imgHeadPath = resultUri.getPath();
                GlideImageLoader.load(this, imgHeadPath, ivNormalImg);
                // The last argument true marks this as the head image, the counterpart of the
                // false used for the verification photo on commit.
                mPresenter.uploadImg(mOssInfoBean,imgHeadPath, this,true);
            }
            return;
        }
        if ((requestCode == 1003 || requestCode == 1004) && resultCode == RESULT_OK) {


            // The camera wrote to the file chosen in requestPerMisstion, so the path is rebuilt
            // from the two saved fields instead of being read from data.
            if (requestCode == 1003) {
                imgPath = photoSavePath + photoSaveName;
                GlideImageLoader.load(this, imgPath, ivAddPicture);
                return;
            }

            // Only the album branch needs data, because it reads the picked photos from its
            // extras.
            if (data == null) {
                return;

            }

            // EasyPhotos returns its picks under this extra key. The album was opened with a count
            // of 1, so only the first entry is used.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos.size() > 0) {


                GlideImageLoader.load(this, resultPhotos.get(0).path, requestCode == 1003 ? ivAddPicture : ivNormalImg);

                if (requestCode == 1003) {
                    imgPath = photoSavePath + photoSaveName;
                    GlideImageLoader.load(this, imgPath, ivAddPicture);
                } else {
                    // Crops the picked photo at a 1:1 aspect ratio, capped at mCropWidth ×
                    // mCropHeight, into the disk cache "images" folder under a
                    // millisecond-timestamp name. The result comes back as REQUEST_CROP_HEADIMG.
                    CropUtil.startCropForResult(resultPhotos.get(0).path, DirectorManager.getDiskCachePath(this) + "/images/" + System.currentTimeMillis(), 1, 1, mCropWidth, mCropHeight, this, REQUEST_CROP_HEADIMG);
                }
            }

        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(String msg) {
        ToastKit.show(msg);
    }

    private String headImgUrl = "";
    private String verImgUrl = "";

    /**
     * 获取图片地址，人脸检测
     *
     * @param path
     * @param isHead
     */
    @Override
    public void updatePath(String path, boolean isHead) {
        // Both kinds of path re-enable commit, which undoes a disable from userHeadImgDetectError.
        // Only a verification path starts the face comparison, and it uses whatever headImgUrl
        // holds at that moment: either the MMKV value from initView or the latest head path.
        if (isHead) {
            headImgUrl = path;
        } else {
            verImgUrl = path;
        }

        if (isHead) {

            btnCommit.setEnabled(true);

        } else {
            btnCommit.setEnabled(true);

            mPresenter.userHeadFaceCompare(headImgUrl, verImgUrl);


        }
    }

    //阿里云
    private OssInfoBean mOssInfoBean;//oss接口


    /**
     * 获取ossSign成功
     * ossInfoBean
     */
    @Override
    public void getOssSign(OssInfoBean ossInfoBean) {
        // The bean is kept for later uploadImg calls. The shared client is cleared, and the bean's
        // expiry stored, only when the current time has reached the stored expiration or no client
        // exists yet.
        this.mOssInfoBean = ossInfoBean;
        //判断AK是否过期
        if (System.currentTimeMillis() >= AppContext.getInstance().getExpiration() || AppContext.getInstance().ossClient == null) {
            AppContext.getInstance().ossClient=null;
            AppContext.getInstance().setExpiration(ossInfoBean.getExpire());
        }


    }

    @Override
    public void userHeadImgDetectError(String msg) {
        ToastKit.show(msg);
        // Commit stays disabled until updatePath runs again.
        btnCommit.setEnabled(false);
    }

    /**
     * 自动打招呼设置成功
     */
    @Override
    public void userAnonymitySetupSuccess() {
        // Uses requestedChecked rather than flipping isChecked. Each success therefore applies the
        // state sent with the most recent request, both in the icon and in isChecked.
        if (!requestedChecked) {
            cb_agreement.setImageResource(R.drawable.ic_login_ca_normal);
            isChecked = false;
        } else {
            cb_agreement.setImageResource(R.drawable.ic_login_ca_selector);
            isChecked = true;

        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_real_person;
    }


    public String cbStatus(boolean isOpen){
        if (isOpen){
            return SWITCH_OPEN;
        } else {
            return SWITCH_CLOSE;
        }
    }

    @Override
    public void addSuccess() {
        // Marks the user as verified in MMKV. It then closes every tracked activity, this one
        // included, except MainActivity and MineCertificationActivity, and posts "verRefresh" on
        // RxBus for any subscribers.
        hideLoading();
        MMKVUtils.saveString("EXTRA_USER_VER", "1");
        ToastKit.show("认证通过");
        AppManager.getInstance().finishActivitiesExceptClasses(MainActivity.class, MineCertificationActivity.class);
        RxBus.getInstance().post("verRefresh");
    }
}
