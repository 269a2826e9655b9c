package com.calnelio.play.common.base.viewpage;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Keeps a TabLayout in step with a ViewPager2 (material's mediator, which re-reads the tabs when pages are added). */
public class TabLayoutMediator {
    private final com.google.android.material.tabs.TabLayoutMediator mediator;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager,
                             com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy strategy) {
        mediator = new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager, strategy);
    }

    public void attach() {
        mediator.attach();
    }
}
