package com.calnelio.play.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calnelio.play.R;
import com.calnelio.play.common.MaleUnreadMsgTipsEvent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

import event.AppEventBus;

/**
 * The home tab's unread-message panel for men: the IM's unread count, kept current from the recent
 * contacts; each change posts MaleUnreadMsgTipsEvent so HomeFragment shows the panel only when
 * something is unread.
 */
public class MaleUnreadMsgFragment extends Fragment {
    private TextView tvUnread;
    private final Observer<List<RecentContact>> recentObserver = contacts -> refresh();

    public static MaleUnreadMsgFragment newInstance() {
        return new MaleUnreadMsgFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_male_unread_msg, container, false);
        tvUnread = new TextView(getContext());
        view.addView(tvUnread);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        int count = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        if (tvUnread != null) tvUnread.setText(getString(R.string.home_unread_msg, count));
        AppEventBus.get(MaleUnreadMsgTipsEvent.class).post(new MaleUnreadMsgTipsEvent(count > 0));
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        tvUnread = null;
        super.onDestroyView();
    }
}
