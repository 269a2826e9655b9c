/*
 * Gives the chat-room screen typed, non-null references to its views, resolved once per inflation
 * rather than on each use. inflate builds the view tree from the layout and passes its root to
 * bind; bind alone can also be used on a tree that already exists. bind looks up each child view
 * by id in a fixed order and builds the binding only after every lookup succeeds; otherwise it
 * throws a NullPointerException that names the first missing id. The root view serves both as the
 * binding's root and as the field messageActivityListViewContainer, so it must be a FrameLayout.
 */
package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnelio.component.base.widget.UPMarqueeView;
import com.calnelio.nim.login.chatroom.emoji.EmoticonPickerView;
import com.calnelio.play.R;
import com.calnelio.play.common.widget.IndexerView;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

public final class ActivityChatRoomBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EmoticonPickerView emoticonPickerView;

    @NonNull
    public final IndexerView indexDot;

    @NonNull
    public final ImageView ivActiveClose;

    @NonNull
    public final ImageView ivActiveImg;

    @NonNull
    public final AppCompatImageView ivGuard;

    @NonNull
    public final SVGAImageView ivSvga;

    @NonNull
    public final ImageView ivUserIconSelf;

    @NonNull
    public final ImageView ivUserIconSide;

    @NonNull
    public final FrameLayout layoutPlayAudio;

    @NonNull
    public final LinearLayout llActivity;

    @NonNull
    public final LinearLayout llAddFriend;

    @NonNull
    public final LinearLayout llCity;

    @NonNull
    public final LinearLayout messageActivityBottomLayout;

    @NonNull
    public final FrameLayout messageActivityListViewContainer;

    @NonNull
    public final FrameLayout nestedScrollView;

    @NonNull
    public final RecyclerView recyclerMessage;

    @NonNull
    public final RelativeLayout rlActive;

    @NonNull
    public final RelativeLayout rlAddFriend;

    @NonNull
    public final RelativeLayout rlForbidden;

    @NonNull
    public final Banner rvBanner;

    @NonNull
    public final RecyclerView rvCommonWords;

    @NonNull
    public final RecyclerView rvSnatch;

    @NonNull
    public final TextView timerTip;

    @NonNull
    public final LinearLayout timerTipContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAddFriend;

    @NonNull
    public final TextView tvAddFriendPrice;

    @NonNull
    public final TextView tvAddFriendTitle;

    @NonNull
    public final TextView tvChatUserStatue;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvRoomTitle;

    @NonNull
    public final UPMarqueeView upMarqueeNotice;

    /**
     * Only bind calls this constructor, after it has checked each looked-up view for null, so
     * every field is set to a real view once the binding exists.
     */
    private ActivityChatRoomBinding(@NonNull FrameLayout rootView,
            @NonNull EmoticonPickerView emoticonPickerView, @NonNull IndexerView indexDot,
            @NonNull ImageView ivActiveClose, @NonNull ImageView ivActiveImg,
            @NonNull AppCompatImageView ivGuard, @NonNull SVGAImageView ivSvga,
            @NonNull ImageView ivUserIconSelf, @NonNull ImageView ivUserIconSide,
            @NonNull FrameLayout layoutPlayAudio, @NonNull LinearLayout llActivity,
            @NonNull LinearLayout llAddFriend, @NonNull LinearLayout llCity,
            @NonNull LinearLayout messageActivityBottomLayout,
            @NonNull FrameLayout messageActivityListViewContainer,
            @NonNull FrameLayout nestedScrollView, @NonNull RecyclerView recyclerMessage,
            @NonNull RelativeLayout rlActive, @NonNull RelativeLayout rlAddFriend,
            @NonNull RelativeLayout rlForbidden, @NonNull Banner rvBanner,
            @NonNull RecyclerView rvCommonWords, @NonNull RecyclerView rvSnatch,
            @NonNull TextView timerTip, @NonNull LinearLayout timerTipContainer,
            @NonNull Toolbar toolbar, @NonNull TextView tvAddFriend,
            @NonNull TextView tvAddFriendPrice, @NonNull TextView tvAddFriendTitle,
            @NonNull TextView tvChatUserStatue, @NonNull TextView tvCity,
            @NonNull TextView tvRoomTitle, @NonNull UPMarqueeView upMarqueeNotice) {
        this.rootView = rootView;
        this.emoticonPickerView = emoticonPickerView;
        this.indexDot = indexDot;
        this.ivActiveClose = ivActiveClose;
        this.ivActiveImg = ivActiveImg;
        this.ivGuard = ivGuard;
        this.ivSvga = ivSvga;
        this.ivUserIconSelf = ivUserIconSelf;
        this.ivUserIconSide = ivUserIconSide;
        this.layoutPlayAudio = layoutPlayAudio;
        this.llActivity = llActivity;
        this.llAddFriend = llAddFriend;
        this.llCity = llCity;
        this.messageActivityBottomLayout = messageActivityBottomLayout;
        this.messageActivityListViewContainer = messageActivityListViewContainer;
        this.nestedScrollView = nestedScrollView;
        this.recyclerMessage = recyclerMessage;
        this.rlActive = rlActive;
        this.rlAddFriend = rlAddFriend;
        this.rlForbidden = rlForbidden;
        this.rvBanner = rvBanner;
        this.rvCommonWords = rvCommonWords;
        this.rvSnatch = rvSnatch;
        this.timerTip = timerTip;
        this.timerTipContainer = timerTipContainer;
        this.toolbar = toolbar;
        this.tvAddFriend = tvAddFriend;
        this.tvAddFriendPrice = tvAddFriendPrice;
        this.tvAddFriendTitle = tvAddFriendTitle;
        this.tvChatUserStatue = tvChatUserStatue;
        this.tvCity = tvCity;
        this.tvRoomTitle = tvRoomTitle;
        this.upMarqueeNotice = upMarqueeNotice;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout passed as root, the same object held in
        // messageActivityListViewContainer.
        return rootView;
    }

    @NonNull
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only to size the root's layout params. Attachment
        // is done separately below, so the view is never added twice.
        View root = inflater.inflate(R.layout.activity_chat_room, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any view the layout lacks makes bind, and so inflate, throw before a binding is
        // returned.
        return bind(root);
    }

    @NonNull
    public static ActivityChatRoomBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be named in the exception.
        int id;
        // Lookups run in the order below and stop at the first null. If ll_city were absent, the
        // eleven lookups before it would pass and the message would name ll_city, even when later
        // ids are also missing.
        missingId: {
            id = R.id.emoticon_picker_view;
            // The view's type is taken from the local variable it is assigned to, so a view with
            // this id but an unrelated class causes a ClassCastException here rather than the
            // missing-view error.
            EmoticonPickerView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
            if (emoticonPickerView == null) {
                break missingId;
            }

            id = R.id.index_dot;
            IndexerView indexDot = ViewBindings.findChildViewById(rootView, id);
            if (indexDot == null) {
                break missingId;
            }

            id = R.id.iv_active_close;
            ImageView ivActiveClose = ViewBindings.findChildViewById(rootView, id);
            if (ivActiveClose == null) {
                break missingId;
            }

            id = R.id.iv_active_img;
            ImageView ivActiveImg = ViewBindings.findChildViewById(rootView, id);
            if (ivActiveImg == null) {
                break missingId;
            }

            id = R.id.iv_guard;
            // This lookup is typed as AppCompatImageView, narrower than the ImageView lookups
            // around it, so the view with id iv_guard must be that class or a subclass of it.
            AppCompatImageView ivGuard = ViewBindings.findChildViewById(rootView, id);
            if (ivGuard == null) {
                break missingId;
            }

            id = R.id.iv_svga;
            // The view with id iv_svga must be an SVGAImageView or a subclass, or the assignment
            // fails with a ClassCastException.
            SVGAImageView ivSvga = ViewBindings.findChildViewById(rootView, id);
            if (ivSvga == null) {
                break missingId;
            }

            id = R.id.iv_user_icon_self;
            ImageView ivUserIconSelf = ViewBindings.findChildViewById(rootView, id);
            if (ivUserIconSelf == null) {
                break missingId;
            }

            id = R.id.iv_user_icon_side;
            ImageView ivUserIconSide = ViewBindings.findChildViewById(rootView, id);
            if (ivUserIconSide == null) {
                break missingId;
            }

            id = R.id.layoutPlayAudio;
            FrameLayout layoutPlayAudio = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayAudio == null) {
                break missingId;
            }

            id = R.id.ll_activity;
            LinearLayout llActivity = ViewBindings.findChildViewById(rootView, id);
            if (llActivity == null) {
                break missingId;
            }

            id = R.id.ll_add_friend;
            LinearLayout llAddFriend = ViewBindings.findChildViewById(rootView, id);
            if (llAddFriend == null) {
                break missingId;
            }

            id = R.id.ll_city;
            LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
            if (llCity == null) {
                break missingId;
            }

            id = R.id.messageActivityBottomLayout;
            LinearLayout messageActivityBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageActivityBottomLayout == null) {
                break missingId;
            }

            // Uses the root itself, so there is no lookup and no null to check. If the root is not
            // a FrameLayout, this cast throws a ClassCastException before any later lookup runs.
            FrameLayout messageActivityListViewContainer = (FrameLayout) rootView;

            id = R.id.nestedScrollView;
            // The field type requires the view with id nestedScrollView to be a FrameLayout or a
            // subclass of it; any other class makes this assignment throw.
            FrameLayout nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.recycler_message;
            RecyclerView recyclerMessage = ViewBindings.findChildViewById(rootView, id);
            if (recyclerMessage == null) {
                break missingId;
            }

            id = R.id.rl_active;
            RelativeLayout rlActive = ViewBindings.findChildViewById(rootView, id);
            if (rlActive == null) {
                break missingId;
            }

            id = R.id.rl_add_friend;
            RelativeLayout rlAddFriend = ViewBindings.findChildViewById(rootView, id);
            if (rlAddFriend == null) {
                break missingId;
            }

            id = R.id.rl_forbidden;
            RelativeLayout rlForbidden = ViewBindings.findChildViewById(rootView, id);
            if (rlForbidden == null) {
                break missingId;
            }

            id = R.id.rv_banner;
            // rv_banner must resolve to a Banner, unlike the RecyclerView lookups that follow it.
            Banner rvBanner = ViewBindings.findChildViewById(rootView, id);
            if (rvBanner == null) {
                break missingId;
            }

            id = R.id.rv_common_words;
            RecyclerView rvCommonWords = ViewBindings.findChildViewById(rootView, id);
            if (rvCommonWords == null) {
                break missingId;
            }

            id = R.id.rv_snatch;
            RecyclerView rvSnatch = ViewBindings.findChildViewById(rootView, id);
            if (rvSnatch == null) {
                break missingId;
            }

            id = R.id.timer_tip;
            TextView timerTip = ViewBindings.findChildViewById(rootView, id);
            if (timerTip == null) {
                break missingId;
            }

            id = R.id.timer_tip_container;
            LinearLayout timerTipContainer = ViewBindings.findChildViewById(rootView, id);
            if (timerTipContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The Toolbar here is the AppCompat class, so the layout's view with id toolbar must
            // be that class or a subclass of it.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_add_friend;
            TextView tvAddFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvAddFriend == null) {
                break missingId;
            }

            id = R.id.tv_add_friend_price;
            TextView tvAddFriendPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvAddFriendPrice == null) {
                break missingId;
            }

            id = R.id.tv_add_friend_title;
            TextView tvAddFriendTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddFriendTitle == null) {
                break missingId;
            }

            id = R.id.tv_chat_user_statue;
            TextView tvChatUserStatue = ViewBindings.findChildViewById(rootView, id);
            if (tvChatUserStatue == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_room_title;
            TextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomTitle == null) {
                break missingId;
            }

            id = R.id.up_marquee_notice;
            // This is the final lookup; once it passes, every required child has been found.
            UPMarqueeView upMarqueeNotice = ViewBindings.findChildViewById(rootView, id);
            if (upMarqueeNotice == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast again for the rootView
            // field and also passed as messageActivityListViewContainer, so the binding holds the
            // same view in two fields.
            return new ActivityChatRoomBinding((FrameLayout) rootView, emoticonPickerView, indexDot,
                    ivActiveClose, ivActiveImg, ivGuard, ivSvga, ivUserIconSelf, ivUserIconSide,
                    layoutPlayAudio, llActivity, llAddFriend, llCity, messageActivityBottomLayout,
                    messageActivityListViewContainer, nestedScrollView, recyclerMessage, rlActive,
                    rlAddFriend, rlForbidden, rvBanner, rvCommonWords, rvSnatch, timerTip,
                    timerTipContainer, toolbar, tvAddFriend, tvAddFriendPrice, tvAddFriendTitle,
                    tvChatUserStatue, tvCity, tvRoomTitle, upMarqueeNotice);
        }
        // Runs only after a break, when id holds the first id that failed. getResourceName gives
        // it in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is signalled by a NullPointerException, and its message carries the
        // readable id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
