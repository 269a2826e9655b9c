/*
 * Collects the details of a report and submits them through the presenter: the chosen reason, at
 * least five characters of description, a contact and up to nine photos. With photos, submit first
 * calls uploadFiles, and the complaint is sent from uploadFilesSuccess with the returned URLs.
 * Without photos it is sent at once with an empty URL string. The loading dialog opened on submit
 * is closed in userComplain, which also posts EventFinishActivity(1) so that ReportActivity
 * finishes together with this screen.
 */
package com.calnelio.play.ui.home.userinfo.report;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnelio.play.AppContext;
import com.calnelio.play.Constants;
import com.calnelio.play.R;
import com.calnelio.play.common.base.ToolbarActivity;
import com.calnelio.play.common.bean.OssInfoBean;
import com.calnelio.play.common.bean.ReportItemBean;
import com.calnelio.play.common.eventbus.EventFinishActivity;
import com.calnelio.nim.login.utils.GlideImageLoader2;
import com.calnelio.play.common.umeng_event.UmengEvent;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.http.ali_oss.UpPictureBean;
import com.calnelio.play.ui.home.userinfo.img.ImageListShowActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.huantansheng.easyphotos.EasyPhotos;
import app.util.ToastKit;

public class ReportCommitActivity extends ToolbarActivity<ReportPresenter, ReportModel> implements ReportContract.View {

    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.et_report)
    EditText etReport;
    @BindView(R.id.nineGridLayout)
    RecyclerView nineGridLayout;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.et_phone)
    EditText et_phone;

    /**
     * Photos picked so far. The image adapter, the album launch and the upload loop all read this
     * one list, in order.
     */
    ArrayList<Photo> mSelected = new ArrayList<>();

    private ReportImgAdapter mReportImgAdapter;

    /**
     * reportName is shown in tvReport and later sent as the item value; phone, when non-empty,
     * locks the contact field.
     */
    public static void start(Context context, String reportName, String reportId, String userId,String phone) {
        Intent intent = new Intent(context, ReportCommitActivity.class);
        intent.putExtra("report", reportName);
        intent.putExtra("reportId", reportId);
        intent.putExtra("userId", userId);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv1, R.id.btn_submit_report})
    void click(View view) {


        // Only the submit button's id leads to any action here.
        if (view.getId() == R.id.btn_submit_report) {
            String trim = etReport.getText().toString().trim();
            // The length check uses the trimmed text, so "  abcd  " counts as 4 characters and is
            // rejected, but the untrimmed text is what gets submitted.
            if (trim.isEmpty() || trim.length() < 5) {
                ToastKit.show("详细说明不低于5个字");
                return;
            }
            // The contact is checked only for emptiness, without trimming.
            if(TextUtils.isEmpty(et_phone.getText().toString())){
                ToastKit.show("请输入联系方式，更好的与你沟通问题");
                return;
            }
            // Loading is shown before the branch because both paths end in userComplain, which
            // hides it.
            showLoading();
            AppUtils.umengEventObject(this, UmengEvent.EVEN_SUBMIT_REPORT);
            if (mSelected.size() != 0) {
                List<UpPictureBean<Integer>> list = new ArrayList<>();
                for (int i = 0; i < mSelected.size(); i++) {
                    UpPictureBean<Integer> upPictureBean = new UpPictureBean<>(mSelected.get(i).path, "image");
                    // Records each photo's index in mSelected under "position"; three photos get
                    // 0, 1 and 2.
                    upPictureBean.params.put("position", i);
                    list.add(upPictureBean);
                }
                mPresenter.uploadFiles(list);

            } else {
                // Sends an empty URL string when there are no photos; reportId goes in as the item
                // id and the reason text as its value.
                mPresenter.userComplain(getIntent().getStringExtra("userId"),
                        getIntent().getStringExtra("reportId"),
                        tvReport.getText().toString(),
                        "",
                        etReport.getText().toString(),
                        et_phone.getText().toString());
            }
        }
    }

    @Override
    protected void initView() {
        setTvTitle(R.string.report);
        tvReport.setText(getIntent().getStringExtra("report"));
        // A non-empty phone from ReportActivity fills the contact field and disables editing;
        // otherwise the user must type one before submitting.
        phone = getIntent().getStringExtra("phone");
        if(!TextUtils.isEmpty(phone)){
            et_phone.setText(phone);
            et_phone.setEnabled(false);
        }else{
            et_phone.setEnabled(true);
        }

        mReportImgAdapter = new ReportImgAdapter(this, mSelected);
        nineGridLayout.setHasFixedSize(true);
        // Thumbnails are laid out four to a row.
        nineGridLayout.setLayoutManager(new GridLayoutManager(this, 4));
        nineGridLayout.setAdapter(mReportImgAdapter);

        mReportImgAdapter.setOnItemClickListener(new ReportImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // With fewer than nine photos, position equal to mSelected.size() is the trailing
                // add cell. With 3 photos, for example, taps on 0 to 2 open the preview at that
                // index and a tap on 3 opens the album; at nine photos every tap previews.
                if (mSelected.size() == 9 || position != mSelected.size()) {

                    List<String> selected = new ArrayList<>();

                    for (int i = 0; i < mSelected.size(); i++) {

                        selected.add(mSelected.get(i).path);
                    }

                    // The preview gets the photo paths and starts at the tapped position.
                    ImageListShowActivity.start(ReportCommitActivity.this, (ArrayList<String>) selected, position);

                } else {

                    // 点击末尾的添加项时打开相册选图
                    EasyPhotos
                            .createAlbum(ReportCommitActivity.this, true, false, GlideImageLoader2.getInstance())
                            .setFileProviderAuthority(Constants.PROVIDER_AUTHORITY)
                            .setCount(9)
                            .setSelectedPhotos(mSelected)
                            .start(1001);
                }
            }

            @Override
            public void deleteClick(View view, int position) {

                // A position of -1 is ignored here; passing it to remove would throw
                // IndexOutOfBoundsException.
                if (position == -1) {

                    return;
                }

                // Removing from mSelected also drops the photo from the upload list and from the
                // preselection of the next album launch.
                mSelected.remove(position);
                mReportImgAdapter.notifyItemRemoved(position);
            }
        });

        etReport.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The counter reads the field's full text, not the trimmed text the submit check
                // uses; 12 characters show as "12/400".
                tvTextNum.setText(etReport.getText().length() + "/400");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Set from the "phone" extra in initView; after that, only whether it is empty matters.
     */
    private String phone;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the album launch in the image click listener. The result replaces mSelected
        // rather than being appended, because the album was opened with the current photos already
        // selected.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                mSelected.clear();
                mSelected.addAll(resultPhotos);
                mReportImgAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Leaves at once when there is neither description text nor a photo; the contact field is
        // not considered. Otherwise a confirm dialog appears, and leaving happens only through the
        // listener set on it.
        if (etReport.getText().toString().isEmpty() && mSelected.size() == 0) {
            super.onBackPressed();
        } else {
            showEnterClose("内容未保存，是否确认退出", "否", "是")
                    .setOnClickListener((v) -> {
                        super.onBackPressed();
                    });
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_report_commit;
    }

    @Override
    protected boolean isBack() {
        return true;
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
    public void showMessage(String message) {
        ToastKit.show(message);
    }

    private OssInfoBean mOssInfoBean;

    @Override
    public void getOssSign(OssInfoBean data) {
        mOssInfoBean = data;
        // The shared client is dropped and the new expiry stored when the stored expiry has passed
        // or no client exists; while the client is still valid, only mOssInfoBean changes.
        if (System.currentTimeMillis() >= AppContext.getInstance().getExpiration() || AppContext.getInstance().ossClient == null) {
            AppContext.getInstance().ossClient = null;
            AppContext.getInstance().setExpiration(data.getExpire());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new signature is requested each time the screen becomes visible, including after
        // returning from the album or the preview.
        mPresenter.getOssSign();
    }

    @Override
    public void uploadFilesSuccess(String imgurls) {
        // Second step of a submit with photos. The form fields are read again at this point, so
        // edits made during the upload are what get sent.
        mPresenter.userComplain(getIntent().getStringExtra("userId"),
                getIntent().getStringExtra("reportId"),
                tvReport.getText().toString(),
                imgurls,
                etReport.getText().toString(),
                et_phone.getText().toString());
    }

    @Override
    public void userComplain() {
        AppUtils.umengEventObject(AppContext.context(), UmengEvent.EVEN_SUBMIT_REPORT_SUCCESS);
        hideLoading();
        // Type 1 makes ReportActivity finish as well, so both report screens close together.
        EventBus.getDefault().post(new EventFinishActivity(1));
        finish();
        ToastKit.show("举报成功");
    }

    @Override
    public void complainItemCase(ReportItemBean data) {

    }
}
