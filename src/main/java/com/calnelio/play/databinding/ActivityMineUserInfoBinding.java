/*
 * Declares the view references for the activity_mine_user_info layout: twenty-one final fields,
 * each set once by the protected constructor from a view a subclass has already found. They are an
 * AppBarLayout, a Toolbar, a Banner, a TXCloudVideoView, a plain View, nine TextViews, three
 * ImageViews, two LinearLayouts, a Button and a FrameLayout.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.youth.banner.Banner;

/** Abstract binding for R.layout.activity_mine_user_info. */
public abstract class ActivityMineUserInfoBinding extends ViewDataBinding {
    @NonNull public final AppBarLayout appbarLayout;
    @NonNull public final Button btnToEdit;
    @NonNull public final TXCloudVideoView exoView;
    @NonNull public final FrameLayout flUserInfo;
    @NonNull public final ImageView ivAudioPlayer;
    @NonNull public final ImageView ivAudioStatus;
    @NonNull public final ImageView ivGreetImg;
    /**
     * Its type is Banner, not ImageView, unlike the other iv fields, so casting it to ImageView
     * would fail.
     */
    @NonNull public final Banner ivUserImage;
    @NonNull public final LinearLayout llAudio;
    @NonNull public final LinearLayout llWx;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView tvAudioPlayer;
    @NonNull public final TextView tvCity;
    @NonNull public final TextView tvSignature;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvUserName;
    @NonNull public final TextView tvUserStatus;
    @NonNull public final TextView tvUserVer;
    @NonNull public final TextView tvVideoHint;
    @NonNull public final TextView tvYearOld;
    /**
     * A plain View, so only generic View methods are available on it without a cast.
     */
    @NonNull public final View videoBg;

    /**
     * Parameters follow alphabetical field order, and nine of them are TextView, so the compiler
     * cannot catch two swapped text views.
     */
    protected ActivityMineUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbarLayout, Button btnToEdit, TXCloudVideoView exoView, FrameLayout flUserInfo, ImageView ivAudioPlayer, ImageView ivAudioStatus, ImageView ivGreetImg, Banner ivUserImage, LinearLayout llAudio, LinearLayout llWx, Toolbar toolbar, TextView tvAudioPlayer, TextView tvCity, TextView tvSignature, TextView tvTitle, TextView tvUserName, TextView tvUserStatus, TextView tvUserVer, TextView tvVideoHint, TextView tvYearOld, View videoBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.btnToEdit = btnToEdit;
        this.exoView = exoView;
        this.flUserInfo = flUserInfo;
        this.ivAudioPlayer = ivAudioPlayer;
        this.ivAudioStatus = ivAudioStatus;
        this.ivGreetImg = ivGreetImg;
        this.ivUserImage = ivUserImage;
        this.llAudio = llAudio;
        this.llWx = llWx;
        this.toolbar = toolbar;
        this.tvAudioPlayer = tvAudioPlayer;
        this.tvCity = tvCity;
        this.tvSignature = tvSignature;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
        this.tvUserStatus = tvUserStatus;
        this.tvUserVer = tvUserVer;
        this.tvVideoHint = tvVideoHint;
        this.tvYearOld = tvYearOld;
        this.videoBg = videoBg;
    }
}
