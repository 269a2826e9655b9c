package com.calnelio.play.common.widget.onekeyvoice;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** The one-key match screen's strip of users (a RecyclerView in its layout). */
public class AutoPollRecyclerView extends RecyclerView {
    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
