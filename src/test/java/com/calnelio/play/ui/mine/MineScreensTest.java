/*
 * Drives two of the mine screens against data seeded into the server's record of the user. On the
 * blacklist, a row's remove button must drop that id on the server. The withdrawal list, opened
 * from the income screen, must page its records.
 */
package com.calnelio.play.ui.mine;

import static org.junit.Assert.assertEquals;


import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;

import com.calnelio.play.R;
import com.calnelio.play.ui.mine.income.IncomeActivity;
import com.calnelio.play.ui.mine.income.withdraw.WithdrawActivity;
import com.calnelio.play.ui.mine.setting.blacklist.BlackListActivity;
import com.calnelio.play.ServerTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The mine screens driven as a user drives them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest extends ServerTest {

    @Test
    public void blacklistShowsTheBlockedUsersAndRemovesOne() throws Exception {
        // Seeded before the activity is built, so its first load shows both ids in this order.
        server.me().getAsJsonArray("blackList").add(new JsonPrimitive("20001"));
        server.me().getAsJsonArray("blackList").add(new JsonPrimitive("20002"));
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_black_list);

        await(() -> laidOut(list).findViewById(R.id.tv_black_remove) != null);
        // Removes the first row, 20001, so only 20002 may remain.
        laidOut(list).getChildAt(0).findViewById(R.id.tv_black_remove).performClick();

        await(() -> server.me().getAsJsonArray("blackList").size() == 1);
        assertEquals("20002", server.me().getAsJsonArray("blackList").get(0).getAsString());
    }

    @Test
    public void withdrawalRecordsComeAPageAtATime() throws Exception {
        JsonArray withdrawals = new JsonArray();
        // Attached before it is filled. Gson keeps the array itself, so the records added below
        // land in the server's record.
        server.me().add("withdrawals", withdrawals);
        for (int i = 0; i < 25; i++) {
            JsonObject apply = new JsonObject();
            apply.addProperty("applyMoney", String.valueOf(100 + i));
            apply.addProperty("applyStatus", "1");
            apply.addProperty("createTime", "2026-12-01");
            withdrawals.add(apply);
        }
        IncomeActivity income = Robolectric.buildActivity(IncomeActivity.class).setup().get();
        income.findViewById(R.id.tv_income_withdraw_list).performClick();
        // The withdrawal list is built from the intent the income screen started, so any extras
        // that intent carries are kept.
        Intent opened = Shadows.shadowOf(income).getNextStartedActivity();
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class, opened).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_withdraw);

        // 20 records and the load-more footer; reaching the end asks for the next 5
        await(() -> list.getAdapter().getItemCount() == 21);
        // Position 20 is the footer. 25 records arrive as 20 and then 5 more, giving 26 items with
        // the footer.
        list.scrollToPosition(20);
        await(() -> laidOut(list).getAdapter().getItemCount() == 26);
    }
}
