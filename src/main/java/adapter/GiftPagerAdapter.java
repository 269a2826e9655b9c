/*
 * Supplies ViewPager2 with one fragment per tab added through addTab. Each fragment class and its
 * argument bundle are kept at the same index of two parallel lists. createFragment instantiates
 * the class at a position by reflection and attaches that bundle, and addTab tells the pager about
 * the inserted page so it appears.
 */
package adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/** Pages of the gift panel: one fragment per added tab, built with its arguments. */
public class GiftPagerAdapter extends FragmentStateAdapter {
    /**
     * Parallel to args: index i of both lists describes page i, so the two lists must grow
     * together, as addTab does.
     */
    private final List<Class<? extends Fragment>> classes = new ArrayList<>();
    private final List<Bundle> args = new ArrayList<>();

    public GiftPagerAdapter(FragmentManager fragmentManager, ViewPager2 viewPager, FragmentActivity activity) {
        super(fragmentManager, activity.getLifecycle());
    }

    public void addTab(String title, String tag, Class<? extends Fragment> fragmentClass, Bundle bundle) {
        classes.add(fragmentClass);
        args.add(bundle);
        notifyItemInserted(classes.size() - 1);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        try {
            // newInstance needs a public no-argument constructor; without one, the reflection
            // error is rethrown as IllegalStateException.
            Fragment fragment = classes.get(position).newInstance();
            fragment.setArguments(args.get(position));
            return fragment;
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }
}
