package com.calnelio.play.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calnelio.play.R;
import com.calnelio.play.common.eventbus.Event;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.ui.home.userinfo.UserInfoActivity;
import com.calnelio.play.ServerTest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonPrimitive;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The home tab as a man sees it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends ServerTest {
    private FragmentActivity activity;

    @Before
    public void openHomeTab() throws Exception {
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        MMKVUtils.saveString("EXTRA_GENDER", "1");
        MMKVUtils.saveString("signInTime", ""); // the first visit today
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeFragment.newInstance()).commitNow();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recycler_recommend);
    }

    private BaseQuickAdapter<?, ?> adapter() {
        return (BaseQuickAdapter<?, ?>) list().getAdapter();
    }

    /** The i-th user's row as the list shows it, below the banner header when there is one. */
    private View row(int i) throws InterruptedException {
        await(() -> list() != null && list().getAdapter() != null && adapter().getData().size() > 0);
        RecyclerView list = list();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(adapter().getHeaderLayoutCount() + i).itemView;
    }

    @Test
    public void recommendListShowsWomenAndALikeReachesTheServer() throws Exception {
        View first = row(0);
        assertEquals(2, adapter().getData().size());

        first.findViewById(R.id.tv_like_num).performClick();

        await(() -> server.me().getAsJsonArray("likes") != null && server.me().getAsJsonArray("likes").size() == 1);
        assertTrue(server.me().getAsJsonArray("likes").contains(new JsonPrimitive("20001")));
    }

    @Test
    public void aRowOpensThatUsersProfile() throws Exception {
        row(1).performClick();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20002", next.getStringExtra("userId"));
    }

    @Test
    public void theNearbyTabFromTheConfigListsWomenByDistance() throws Exception {
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MMKVUtils.saveString("Longitude", "120.15");
        MMKVUtils.saveString("Latitude", "30.28");
        EventBus.getDefault().post(new Event.NearbyShowCase("0", "0", "0", "0"));
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter().getItemCount() == 2);
        pager.setCurrentItem(1, false);

        await(() -> activity.findViewById(R.id.recycler_nearby) != null
                && ((RecyclerView) activity.findViewById(R.id.recycler_nearby)).getAdapter() instanceof NearByAdapterNew);
        RecyclerView list = activity.findViewById(R.id.recycler_nearby);
        NearByAdapterNew nearby = (NearByAdapterNew) list.getAdapter();
        await(() -> nearby.getData().size() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.findViewHolderForAdapterPosition(nearby.getHeaderLayoutCount()).itemView;
        assertEquals("500.0m", ((TextView) first.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void dailySignInIsOfferedAndSigningPaysTheReward() throws Exception {
        int balance = server.me().get("balance").getAsInt();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("SignInDialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SignInDialog");
        assertNotNull(dialog.getView());

        dialog.getView().findViewById(R.id.btn_sign_in).performClick();

        await(() -> server.me().has("signedDays"));
        assertEquals(1, server.me().get("signedDays").getAsInt());
        assertEquals(balance + 10, server.me().get("balance").getAsInt());
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("SignInSuccessDialog") != null);
    }
}
