/*
 * Lists the report reasons for a user and hands the chosen one to ReportCommitActivity. Each
 * onStart asks the presenter for the reasons. complainItemCase then refills a list that the
 * adapter shares by reference and keeps the returned phone. Tapping a row marks it selected and
 * opens the commit screen with the reason's name and id, the userId extra and that phone. An
 * EventFinishActivity of type 1, posted after a successful submit, closes this screen, so the
 * EventBus registration in initView must be matched by the unregister in onDestroy.
 */
package com.calnelio.play.ui.home.userinfo.report;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calnelio.play.R;
import com.calnelio.play.common.base.ToolbarActivity;
import com.calnelio.play.common.bean.OssInfoBean;
import com.calnelio.play.common.bean.ReportItemBean;
import com.calnelio.play.common.eventbus.EventFinishActivity;
import com.calnelio.play.common.umeng_event.UmengEvent;
import com.calnelio.play.common.utils.AppUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.util.ToastKit;

public class ReportActivity extends ToolbarActivity<ReportPresenter, ReportModel> implements ReportContract.View {

    @BindView(R.id.radio_btn_reason1)
    RadioButton radioBtnReason1;
    @BindView(R.id.radio_btn_reason2)
    RadioButton radioBtnReason2;
    @BindView(R.id.radio_btn_reason3)
    RadioButton radioBtnReason3;
    @BindView(R.id.radio_btn_reason4)
    RadioButton radioBtnReason4;
    @BindView(R.id.radio_btn_reason5)
    RadioButton radioBtnReason5;
    @BindView(R.id.recycler_report)
    RecyclerView recyclerReport;
    private ReportAdapter mReportAdapter;

    //phone 不为空不让编辑手机号
    private String phone = "";

    /**
     * 举报类型
     */
    private ArrayList<ReportItemBean.ComplainItemsBean> mComplainItemsBeans = new ArrayList<>();

    /**
     * The userId extra is read back only when a reason is tapped, and it is passed on unchanged to
     * the commit screen.
     */
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setTvTitle(R.string.report);
        // The adapter keeps this same list object, so clearing it, refilling it and calling
        // notifyDataSetChanged is enough to show new data; assigning a new list to the field would
        // leave the adapter showing the old one.
        mReportAdapter = new ReportAdapter(this, mComplainItemsBeans);
        recyclerReport.setHasFixedSize(true);
        recyclerReport.setLayoutManager(new LinearLayoutManager(this));
        recyclerReport.setAdapter(mReportAdapter);

        mReportAdapter.setOnItemClickListener((view, position) -> {
            // The selection is redrawn before the commit screen opens, so the tapped row shows as
            // selected when the user comes back.
            mReportAdapter.setSelect(position);
            mReportAdapter.notifyDataSetChanged();
            AppUtils.umengEventObject(this, UmengEvent.EVEN_CHOOSE_REPORT_CAUSE);
            // Name and id come from the tapped row, and phone is whatever the last
            // complainItemCase stored, an empty string until the first answer arrives.
            ReportCommitActivity.start(this, mComplainItemsBeans.get(position).getComplainName(), mComplainItemsBeans.get(position).getId(), getIntent().getStringExtra("userId"), phone);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView; without it the bus would keep delivering events to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventFinish(EventFinishActivity activity) {
        // Only type 1 closes this screen; ReportCommitActivity posts that type after a successful
        // submit.
        if (activity.type == 1) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from the commit screen reloads the reasons and
        // overwrites phone.
        mPresenter.complainItemCase();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_report;
    }

    @Override
    protected boolean isBack() {
        return true;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastKit.show(message);
    }

    @Override
    public void getOssSign(OssInfoBean ossInfoBean) {

    }

    @Override
    public void uploadFilesSuccess(String urls) {

    }


    @Override
    public void complainItemCase(ReportItemBean data) {
        // The phone from the response is held here until a reason is tapped, when it is forwarded
        // to lock or free the contact field.
        phone = data.getPhone();
        mComplainItemsBeans.clear();
        mComplainItemsBeans.addAll(data.getComplainItems());
        mReportAdapter.notifyDataSetChanged();
    }

    @Override
    public void userComplain() {

    }
}
