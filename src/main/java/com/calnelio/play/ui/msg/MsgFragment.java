/*
 * Hosts two pages in a ViewPager2 whose tabs are labelled from TITLES and linked by
 * TabLayoutMediator, and shows a notice bar while the app's notifications are off. The bar's
 * visibility is worked out again on each resume from the system setting and an in-memory closed
 * flag. Tapping either of its texts opens the app's notification settings, and the close icon
 * hides it for the life of this fragment instance. Views are bound in onCreateView and unbound in
 * onDestroyView.
 */
package com.calnelio.play.ui.msg;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnelio.play.R;
import com.calnelio.play.ui.msg.im.IMFragment;
import com.calnelio.play.ui.msg.intimate.IntimateFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * The messages tab: the chat list and the intimate friends in a ViewPager2 under a TabLayout, and a
 * bar that asks to open notifications while they are off.
 */
public class MsgFragment extends Fragment {
    @BindView(R.id.tab_layout_msg)
    TabLayout tabLayout;
    @BindView(R.id.view_pager_msg)
    ViewPager2 viewPager;
    @BindView(R.id.tv_open_notice)
    TextView tv_open_notice;
    @BindView(R.id.tv_notice_tips)
    TextView tv_notice_tips;
    @BindView(R.id.cl_notice)
    ConstraintLayout cl_notice;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    /**
     * Its length is the page count and its entries are the tab labels, so a page added here also
     * needs a branch in createFragment.
     */
    private static final String[] TITLES = {"消息", "亲密"};
    private Unbinder mUnbinder;
    /**
     * Held only in memory: once set by the close icon, it keeps the bar hidden on later resumes of
     * this instance but not after the fragment is recreated.
     */
    private boolean mNoticeClosed;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Built with the fragment, so the pages live in its child fragment manager and follow its
        // lifecycle.
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 gives IMFragment; every other position, here only 1, gives
                // IntimateFragment.
                return position == 0 ? new IMFragment() : new IntimateFragment();
            }

            @Override
            public int getItemCount() {
                return TITLES.length;
            }
        });
        // attach() is what links the tabs to the pager; each tab's text is picked by its position
        // in TITLES.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(TITLES[position])).attach();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from the settings page with notifications turned
        // on hides the bar.
        boolean enabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled();
        // Visible only when notifications are off and the bar was not closed; for example, enabled
        // false and closed false gives VISIBLE.
        cl_notice.setVisibility(enabled || mNoticeClosed ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.tv_open_notice, R.id.tv_notice_tips, R.id.iv_close})
    public void click(View view) {
        if (view.getId() == R.id.iv_close) {
            mNoticeClosed = true;
            cl_notice.setVisibility(View.GONE);
            return;
        }
        // Both text views lead here: the notification settings page of this app, chosen by its
        // package name.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the null check covers a view that was never bound.
        if (mUnbinder != null) mUnbinder.unbind();
    }
}
