/*
 * Builds ViewPager2 pages from a list of tab descriptions. addTab appends a TabInfo, getItemCount
 * reports the list size, and createFragment makes a new fragment of the stored class for a
 * position and gives it the stored arguments. The list is the only state, so the order in which
 * tabs are added is the page order.
 */
package com.calnelio.play.common.base.viewpage;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/** ViewPager2 pages made from tabs (title, tag, fragment class, arguments); tabs may be added later. */
public class ViewPageFragmentAdapter extends FragmentStateAdapter {
    /**
     * Insertion order is page order, so position n in createFragment is the n-th tab added.
     */
    private final List<TabInfo> tabs = new ArrayList<>();

    public ViewPageFragmentAdapter(FragmentManager fragmentManager, TabLayout tabLayout, ViewPager2 viewPager, Fragment host) {
        // The pager's fragments are managed by the given manager under the host fragment's
        // lifecycle, not an activity's.
        super(fragmentManager, host.getLifecycle());
    }

    public void addTab(String title, String tag, Class<? extends Fragment> clss, Bundle args) {
        tabs.add(new TabInfo(title, tag, clss, args));
    }

    /**
     * Returns the list itself, not a copy, so anything a caller adds to it also changes
     * getItemCount.
     */
    public List<TabInfo> getTabs() {
        return tabs;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A position outside 0 to size-1 makes the list throw IndexOutOfBoundsException before any
        // fragment is built.
        TabInfo tab = tabs.get(position);
        try {
            // The class needs a no-argument constructor this adapter can reach; if access or
            // instantiation fails, the error is rethrown as an IllegalStateException naming the
            // class.
            Fragment fragment = tab.clss.newInstance();
            // Every fragment made for this tab gets the same Bundle object.
            fragment.setArguments(tab.args);
            return fragment;
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalStateException("cannot create " + tab.clss, e);
        }
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public static class TabInfo {
        public final String title;
        public final String tag;
        public final Class<? extends Fragment> clss;
        public final Bundle args;

        TabInfo(String title, String tag, Class<? extends Fragment> clss, Bundle args) {
            this.title = title;
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }
}
