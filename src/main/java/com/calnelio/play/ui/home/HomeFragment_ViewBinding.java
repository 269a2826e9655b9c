package com.calnelio.play.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnelio.play.R;
import com.google.android.material.tabs.TabLayout;
import com.opensource.svgaplayer.SVGAImageView;

/** ButterKnife binding of HomeFragment's @BindView fields (fragment_home). */
public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mRelativeLayout'", RelativeLayout.class);
        target.ivOneKeyVoice = Utils.findRequiredViewAsType(source, R.id.iv_one_key_voice, "field 'ivOneKeyVoice'", SVGAImageView.class);
        target.ll_make_friend = Utils.findRequiredViewAsType(source, R.id.ll_make_friend, "field 'll_make_friend'", LinearLayout.class);
        target.iv_make_friends = Utils.findRequiredViewAsType(source, R.id.iv_make_friends, "field 'iv_make_friends'", ImageView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.ivActiveImg = Utils.findRequiredViewAsType(source, R.id.iv_active_img, "field 'ivActiveImg'", ImageView.class);
        target.fragment_unread = Utils.findRequiredViewAsType(source, R.id.fragment_unread, "field 'fragment_unread'", FragmentContainerView.class);
        target.ivRecharge = Utils.findRequiredViewAsType(source, R.id.iv_recharge, "field 'ivRecharge'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.mRelativeLayout = null;
        target.ivOneKeyVoice = null;
        target.ll_make_friend = null;
        target.iv_make_friends = null;
        target.iv_close = null;
        target.ivActiveImg = null;
        target.fragment_unread = null;
        target.ivRecharge = null;
    }
}
