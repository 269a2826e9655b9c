package com.calnelio.play.ui.mine.recharge;

import static org.junit.Assert.assertEquals;


import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;
import com.calnelio.play.ServerTest;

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
        await(() -> list.getAdapter().getItemCount() > 0);
        laidOut(list);
        list.getChildAt(0).performClick();
        screen.findViewById(R.id.tv_pay).performClick();
        await(() -> "Alipay is not available".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Alipay is not available", ShadowToast.getTextOfLatestToast());
    }
}
