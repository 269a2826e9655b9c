/*
 * Drives a report across two screens: ReportActivity is opened for user 20001 and its second
 * reason row is tapped. The intent that tap starts is reused to build ReportCommitActivity, so
 * whatever the list puts in it reaches the form. After the form is filled and submitted, the test
 * checks the server's complaints array, the latest toast and whether the form is finishing.
 */
package com.calnelio.play.ui.home.userinfo.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;

import com.calnelio.play.ServerTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Reporting a user: pick a reason, describe it, submit; the server keeps the report. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest extends ServerTest {
    @Test
    public void aReasonAndADescriptionMakeAReport() throws Exception {
        ReportActivity reasons = Robolectric.buildActivity(ReportActivity.class,
                new Intent().putExtra("userId", "20001")).setup().get();
        RecyclerView list = reasons.findViewById(R.id.recycler_report);
        // Rows exist only once the adapter has items and the list has been laid out; before that,
        // getChildAt(1) would return null.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        laidOut(list);
        // Child 1 is the second reason, and the report checked below must carry that row's value.
        list.getChildAt(1).performClick();

        Intent next = Shadows.shadowOf(reasons).getNextStartedActivity();
        assertEquals(ReportCommitActivity.class.getName(), next.getComponent().getClassName());
        ReportCommitActivity form = Robolectric.buildActivity(ReportCommitActivity.class, next).setup().get();
        ((EditText) form.findViewById(R.id.et_report)).setText("他一直发骚扰信息");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");
        form.findViewById(R.id.btn_submit_report).performClick();

        // has() comes first because getAsJsonArray on a missing member yields null and size()
        // would throw. Exactly one entry shows that the tap sent a single report.
        await(() -> server.data().has("complaints") && server.data().getAsJsonArray("complaints").size() == 1);
        JsonObject report = server.data().getAsJsonArray("complaints").get(0).getAsJsonObject();
        // The id given to the reason list as its userId extra has to survive both screens.
        assertEquals("20001", report.get("complainUserId").getAsString());
        assertEquals("诈骗", report.get("itemValue").getAsString());
        await(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals("举报成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }
}
