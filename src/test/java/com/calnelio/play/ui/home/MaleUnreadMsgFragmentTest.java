package com.calnelio.play.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calnelio.play.common.MaleUnreadMsgTipsEvent;
import com.netease.nimlib.sdk.NimServerSimulator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import event.AppEventBus;

/** The home tab's unread panel for men: a message arriving through the IM shows its count and asks for the panel. */
@RunWith(RobolectricTestRunner.class)
public class MaleUnreadMsgFragmentTest {

    @Test
    public void anArrivingMessageIsCountedAndShowsThePanel() {
        NimServerSimulator.reset();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> shown = new ArrayList<>();
        AppEventBus.get(MaleUnreadMsgTipsEvent.class).observe(activity, e -> shown.add(e.isUnreadMsg()));
        MaleUnreadMsgFragment fragment = MaleUnreadMsgFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        TextView text = (TextView) ((ViewGroup) fragment.getView()).getChildAt(0);
        assertEquals("你有0条未读消息", text.getText().toString());

        NimServerSimulator.receiveText("20001", "你好");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("你有1条未读消息", text.getText().toString());
        assertTrue(shown.get(shown.size() - 1));
    }
}
