/*
 * Lists the online pushes stored for the current user and lets each announced user be greeted
 * once. initView turns every DAO row into an OnlineDataBean by decoding its JSON content, marks
 * the rows read and refreshes the adapter. A send tap asks the presenter through queryUserGreet.
 * This view's queryUserGreet, called back with the same two positions, then flags that user as
 * sent and redraws that batch.
 */
package com.calnelio.play.ui.msg.push;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.AppContext;
import com.calnelio.play.R;
import com.calnelio.play.common.base.ToolbarActivity;
import com.calnelio.play.common.bean.OnLineUserListBean;
import com.calnelio.play.common.bean.UserGreetBean;
import com.calnelio.play.common.db.DaoProvider;
import com.calnelio.play.common.db.entity.OnlinePeopleEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.util.ToastKit;

/**
 * The online pushes kept for the signed-in user, newest first, each with its users and a "say
 * hello" button; opening the screen marks them read.
 */
public class OnLinePushActivity extends ToolbarActivity<OnLinePushPresenter, OnLinePushModel> implements OnLinePushContract.View {
    private final List<OnlineDataBean> mOnlineDataBeans = new ArrayList<>();
    private OnLinePushAdapter mAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, OnLinePushActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_on_line_push;
    }

    @Override
    protected boolean isBack() {
        return true;
    }

    @Override
    protected void initView() {
        setTvTitle("上线提醒");
        RecyclerView recyclerView = findViewById(R.id.recycler_online_push);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OnLinePushAdapter(this, mOnlineDataBeans);
        mAdapter.setOnItemSendMsgClickListener((view, parentPosition, childPosition) -> {
            // A negative child position is dropped here, since the get() calls below would throw
            // on it.
            if (childPosition < 0) return;
            OnLineUserListBean.UserList user = mOnlineDataBeans.get(parentPosition).getUserInfoBeans().get(childPosition);
            // Users already greeted are not queried again; their flag is set only in this view's
            // queryUserGreet.
            if (!user.isSend()) mPresenter.queryUserGreet(user.getUserId(), parentPosition, childPosition);
        });
        recyclerView.setAdapter(mAdapter);
        String userId = AppContext.getInstance().getCurrentUserId();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        for (OnlinePeopleEntity entity : DaoProvider.getOnlinePeopleDao().getAll(userId)) {
            // Each row's content is a JSON array of users, so a TypeToken carries the generic List
            // type that a plain Class cannot express.
            List<OnLineUserListBean.UserList> users = new Gson().fromJson(entity.content, new TypeToken<List<OnLineUserListBean.UserList>>() {
            }.getType());
            // Inserting at index 0 reverses the DAO order: rows A, B, C from getAll become C, B,
            // A, so the last row returned is shown first.
            mOnlineDataBeans.add(0, new OnlineDataBean(users, format.format(new Date(entity.requestTime))));
        }
        DaoProvider.getOnlinePeopleDao().setRead(userId);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void queryUserGreet(UserGreetBean userGreetBean, int parentPosition, int position) {
        // Changes the user object in place and redraws the whole adapter item at parentPosition,
        // which is the batch holding that user.
        mOnlineDataBeans.get(parentPosition).getUserInfoBeans().get(position).send = true;
        mAdapter.notifyItemChanged(parentPosition);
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
}
