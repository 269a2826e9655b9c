package com.calnelio.play.ui.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;
import com.calnelio.play.ui.home.userinfo.UserInfoActivity;
import com.calnelio.play.ui.mine.setting.search.SearchUserActivity;
import com.calnelio.server.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Youth mode, search by id and my WeChat number, driven from their screens. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingJobsTest {
    private ServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = ServerStandIn.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void searchingAnIdFindsTheUserAndOpensTheProfile() throws Exception {
        server.user("20001").addProperty("identityId", "90000188");
        SearchUserActivity screen = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        type(screen, R.id.et_search_content, "90000199");
        screen.findViewById(R.id.tv_search).performClick();
        waitFor(() -> "没有找到此靓号".equals(ShadowToast.getTextOfLatestToast()));

        type(screen, R.id.et_search_content, "90000188");
        Thread.sleep(350); // taps closer than 300 ms count once
        screen.findViewById(R.id.tv_search).performClick();
        RecyclerView list = screen.findViewById(R.id.rv_search_result);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent opened = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), opened.getComponent().getClassName());
    }
}
