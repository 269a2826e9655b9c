/*
 * Opens the recharge screen through RechargeActivity.start on the application, and the intent
 * recorded there builds the screen. The test checks the second offer row, selects it and pays.
 * Payment is expected to fail with a toast. Even so, the server must hold an order whose
 * rechargeMoney of 30 and ownMoney of 300 match that row's ¥30 and 300.
 */
package com.calnelio.play.ui.mine.recharge;

import static org.junit.Assert.assertEquals;


import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;
import com.calnelio.play.ServerTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Recharge: the offers come from the server; paying the chosen one through Alipay is refused here (unpaid). */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest extends ServerTest {
    @Test
    public void chooseAnOfferAndPay_staysUnpaid() throws Exception {
        RechargeActivity.start(RuntimeEnvironment.getApplication(), "401", "20001");
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class,
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_recharge);
        // Rows exist only after the adapter has items and the list is laid out.
        await(() -> list.getAdapter().getItemCount() > 0);
        laidOut(list);
        assertEquals("300钻石", ((TextView) list.getChildAt(1).findViewById(R.id.tv_recharge_diamond)).getText().toString());
        assertEquals("¥30", ((TextView) list.getChildAt(1).findViewById(R.id.tv_recharge_money)).getText().toString());
        list.getChildAt(1).performClick();
        screen.findViewById(R.id.tv_pay).performClick();
        await(() -> "Alipay is not available".equals(ShadowToast.getTextOfLatestToast()));
        // The order is written even though payment is refused, so it is read only after the
        // failure toast.
        JsonObject order = server.me().getAsJsonArray("rechargeOrders").get(0).getAsJsonObject();
        assertEquals("30", order.get("rechargeMoney").getAsString());
        assertEquals("300", order.get("ownMoney").getAsString());
    }
}
