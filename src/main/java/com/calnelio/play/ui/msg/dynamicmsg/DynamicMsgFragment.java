/*
 * Activity that shows the interaction message list in a pull-to-refresh, load-more RecyclerView.
 * It owns the list the adapter displays and asks the presenter for pages of 15 rows. Results
 * arrive in interactList, which either replaces the list after a refresh or appends a page.
 * refreshPending links these steps: onRefreshing sets it, onLoadMore does nothing while it is set,
 * and the next result clears it. initView also saves false under the dynamicMsgPush key.
 */
package com.calnelio.play.ui.msg.dynamicmsg;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calnelio.play.R;
import com.calnelio.play.common.base.ToolbarActivity;
import com.calnelio.play.common.bean.InteractListBean;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.widget.recyclerview.refreshloadmore.SuperRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastKit;

public class DynamicMsgFragment extends ToolbarActivity<DynamicMsgPresenter, DynamicMsgModel>
        implements DynamicMsgContract.View, SuperRefreshLayout.OnSuperRefreshLayoutListener {

    @BindView(R.id.recycler_dynamic_msg)
    RecyclerView recyclerDynamicMsg;
    @BindView(R.id.refresh)
    SuperRefreshLayout refresh;

    @BindView(R.id.tv1)
    TextView tv1;

    /**
     * This is the same instance the adapter holds, so it is changed in place with clear and addAll
     * and never reassigned.
     */
    private ArrayList<InteractListBean.InteractList> mInteractLists = new ArrayList<>();
    private DynamicMsgAdapter mDynamicMsgAdapter;

    private int start = 0;
    /**
     * Page size sent with every request.
     */
    private int rows = 15;

    private boolean refreshPending;

    public static void start(Context context) {
        Intent intent = new Intent(context, DynamicMsgFragment.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

        setTvTitle("相亲小助手");

        mDynamicMsgAdapter = new DynamicMsgAdapter(this,mInteractLists);

        recyclerDynamicMsg.setHasFixedSize(true);
        recyclerDynamicMsg.setLayoutManager(new LinearLayoutManager(this));
        recyclerDynamicMsg.setAdapter(mDynamicMsgAdapter);


        refresh.setLoadMore(true);
        refresh.setOnSuperRefreshLayoutListener(this);
        refresh.setRecyclerView(this,recyclerDynamicMsg);

        MMKVUtils.saveBoolean("dynamicMsgPush",false);

    }

    @Override
    protected boolean isBack() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_dynamic_msg;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

        // Stops the refresh and load-more indicator. The presenter calls this before delivering
        // either a result or an error.
        refresh.onLoadComplete();
    }

    @Override
    public void showMessage(String message) {
        ToastKit.show(message);
    }

    @Override
    public void interactList(List<InteractListBean.InteractList> mInteractList) {

        // Only a refresh result replaces the list; later pages are appended.
        if(refreshPending){
            refreshPending = false;
            mInteractLists.clear();

        }
        mInteractLists.addAll(mInteractList);
        mDynamicMsgAdapter.notifyDataSetChanged();
        // After the merge, an empty list shows tv1 and a non-empty list hides it.
        if(mInteractLists.size() == 0){
            tv1.setVisibility(android.view.View.VISIBLE);
        }else{
            tv1.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        // While a refresh is in flight, a page request could be merged out of order with the
        // refresh result, so the load-more indicator is just stopped.
        if(refreshPending){
            refresh.onLoadComplete();
            return;
        }
        // The offset is the count already shown. With 30 items loaded, the next request asks for
        // start 30 and rows 15.
        start = mInteractLists.size();
        mPresenter.interactList(start,rows);
    }

    @Override
    public void onRefreshing() {
        start = 0;
        // If mPresenter is null, nothing is requested and refreshPending is left unchanged.
        if(mPresenter != null){
            refreshPending = true;
            mPresenter.interactList(start,rows);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page on every resume, so no page is appended twice.
        onRefreshing();
    }
}
