/*
 * Binds a ChatRoomLuckyGiftLayout to its child views. The constructor looks up two LinearLayout
 * containers, one RelativeLayout container and an SVGAImageView by resource id inside the source
 * view, and stores them in the target's fields. unbind clears those fields and drops the target
 * reference, so it may be called once per binding.
 */
package com.calnelio.play.common.widget.gift;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnelio.play.R;
import com.opensource.svgaplayer.SVGAImageView;

public class ChatRoomLuckyGiftLayout_ViewBinding implements Unbinder {
    private ChatRoomLuckyGiftLayout target;

    public ChatRoomLuckyGiftLayout_ViewBinding(ChatRoomLuckyGiftLayout target) {
        // The layout is its own source, so the lookups search its own view tree.
        this(target, target);
    }

    public ChatRoomLuckyGiftLayout_ViewBinding(ChatRoomLuckyGiftLayout target, View source) {
        this.target = target;

        target.mLlContainerTop = Utils.findRequiredViewAsType(source, R.id.ll_container_top, "field 'mLlContainerTop'", LinearLayout.class);
        target.mLlContainerBottom = Utils.findRequiredViewAsType(source, R.id.ll_container_bottom, "field 'mLlContainerBottom'", LinearLayout.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", RelativeLayout.class);
        target.mAnimview = Utils.findRequiredViewAsType(source, R.id.animview, "field 'mAnimview'", SVGAImageView.class);
    }

    @Override
    public void unbind() {
        ChatRoomLuckyGiftLayout target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlContainerTop = null;
        target.mLlContainerBottom = null;
        target.mLlContainer = null;
        target.mAnimview = null;
    }
}
