/*
 * Owns the customer-service chat's message list, plus the RecyclerView and adapter that show it,
 * all looked up from the given activity. History batches are inserted at the head in reverse
 * order, single new messages are appended, and every change scrolls to the last row. getItems
 * returns the live list, not a copy.
 */
package com.calnelio.play.ui.msg.customer;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;
import com.calnelio.play.common.rx.RxManage;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

import chatpanel.ChatPanelContainer;

/**
 * The message list of the customer-service chat, oldest at the top, kept scrolled to the newest.
 */
public class CustomerMsgListPanel {
    public CustomerMsgAdapter mChatRoomMsgAdapter;
    public View rootView;
    public ChatPanelContainer container;
    public RxManage mRxManage = new RxManage();
    /**
     * The adapter holds this same list, so any change made outside addAll or addItem must be
     * followed by a notify.
     */
    private final List<IMMessage> mItems = new ArrayList<>();
    private final RecyclerView mRecyclerView;

    public CustomerMsgListPanel(ChatPanelContainer container, Activity activity) {
        this.container = container;
        rootView = activity.findViewById(R.id.message_activity_list_view_container);
        mRecyclerView = activity.findViewById(R.id.recycler_message);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mChatRoomMsgAdapter = new CustomerMsgAdapter(mItems);
        mRecyclerView.setAdapter(mChatRoomMsgAdapter);
    }

    public List<IMMessage> getItems() {
        return mItems;
    }

    /**
     * Adds history as NIM gives it, newest first, so it is reversed into place.
     */
    public void addAll(List<IMMessage> messages) {
        if (messages == null) return;
        for (IMMessage message : messages) {
            // Inserting each one at index 0 reverses the batch: [c, b, a], newest first, ends up
            // as a, b, c ahead of the rows already held.
            mItems.add(0, message);
        }
        // A full refresh, because rows went in at the head.
        mChatRoomMsgAdapter.notifyDataSetChanged();
        scrollToEnd();
    }

    public void addItem(IMMessage message) {
        mItems.add(message);
        // Only the new last row is announced.
        mChatRoomMsgAdapter.notifyItemInserted(mItems.size() - 1);
        scrollToEnd();
    }

    private void scrollToEnd() {
        // Skipped on an empty list, where size - 1 would be -1.
        if (!mItems.isEmpty()) mRecyclerView.scrollToPosition(mItems.size() - 1);
    }
}
