/*
 * Drives three settings features through their screens. Youth mode passes through four activities,
 * each built from the intent the previous one started. They are the chooser opened with isOpen
 * true, the set-password screen, the chooser again showing the mode as on, and the close screen.
 * The close screen clears the stored password only when the right one is typed. Search by id
 * checks the empty, unknown and known cases on one screen, spacing its taps past a 300 ms guard.
 * The WeChat number screen is tried without a number, where a dialog shows and the top row stays
 * hidden. It is also tried with an approved number, where changing it goes through a warning
 * dialog.
 */
package com.calnelio.play.ui.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.ui.home.userinfo.UserInfoActivity;
import com.calnelio.play.ui.mine.setting.search.SearchUserActivity;
import com.calnelio.play.ui.mine.setting.wxnumber.MyWxNumberActivity;
import com.calnelio.play.ui.mine.setting.wxnumber.SettingMyWxNumberActivity;
import com.calnelio.play.ui.mine.setting.youthmodel.CloseYouthActivity;
import com.calnelio.play.ui.mine.setting.youthmodel.OpenOrCloseYouthActivity;
import com.calnelio.play.ui.mine.setting.youthmodel.OpenYouthActivity;
import com.calnelio.play.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Youth mode, search by id and my WeChat number, driven from their screens. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingJobsTest extends ServerTest {
    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void youthModeOpensWithAPasswordAndClosesOnlyWithIt() {
        // tv_open is the action in both chooser states: it leads to opening here and, once the
        // mode is on, to closing.
        OpenOrCloseYouthActivity chooser = Robolectric.buildActivity(OpenOrCloseYouthActivity.class,
                new Intent().putExtra("isOpen", true)).setup().get();
        chooser.findViewById(R.id.tv_open).performClick();
        OpenYouthActivity open = Robolectric.buildActivity(OpenYouthActivity.class, Shadows.shadowOf(chooser).getNextStartedActivity()).setup().get();
        type(open, R.id.et_psw, "1234");
        type(open, R.id.et_confirm_psw, "1234");
        open.findViewById(R.id.tv_open).performClick();
        // The password is kept in MMKV under EXTRA_YOUTH_PSW, and the close screen is judged
        // against it.
        assertEquals("1234", MMKVUtils.getString("EXTRA_YOUTH_PSW"));

        OpenOrCloseYouthActivity locked = Robolectric.buildActivity(OpenOrCloseYouthActivity.class, Shadows.shadowOf(open).getNextStartedActivity()).setup().get();
        assertEquals("青少年模式已开启", ((TextView) locked.findViewById(R.id.tv_head_tip)).getText().toString());
        locked.findViewById(R.id.tv_open).performClick();
        CloseYouthActivity close = Robolectric.buildActivity(CloseYouthActivity.class, Shadows.shadowOf(locked).getNextStartedActivity()).setup().get();
        // Both fields agree but hold the wrong password, so the refusal comes from the stored
        // value rather than a mismatch, and 1234 stays stored.
        type(close, R.id.et_psw, "9999");
        type(close, R.id.et_confirm_psw, "9999");
        close.findViewById(R.id.tv_close).performClick();
        assertEquals("密码错误,请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", MMKVUtils.getString("EXTRA_YOUTH_PSW"));

        type(close, R.id.et_psw, "1234");
        type(close, R.id.et_confirm_psw, "1234");
        close.findViewById(R.id.tv_close).performClick();
        // Only the matching password clears the stored value to an empty string and closes the
        // screen.
        assertEquals("", MMKVUtils.getString("EXTRA_YOUTH_PSW"));
        assertTrue(close.isFinishing());
    }

    @Test
    public void searchingAnIdFindsTheUserAndOpensTheProfile() throws Exception {
        SearchUserActivity screen = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        screen.findViewById(R.id.tv_search).performClick();
        // An empty box is refused at once with the id hint, so no wait is needed.
        assertEquals(screen.getString(R.string.hint_input_identity_id), ShadowToast.getTextOfLatestToast());

        Thread.sleep(350); // taps closer than 300 ms count once
        type(screen, R.id.et_search_content, "90000199");
        screen.findViewById(R.id.tv_search).performClick();
        // The unknown id needs a server answer, so its toast is awaited.
        await(() -> "没有找到此靓号".equals(ShadowToast.getTextOfLatestToast()));

        type(screen, R.id.et_search_content, "90000001"); // 晚晴
        Thread.sleep(350); // taps closer than 300 ms count once
        screen.findViewById(R.id.tv_search).performClick();
        RecyclerView list = screen.findViewById(R.id.rv_search_result);
        // A known id gives exactly one row, which is laid out before its child is clicked.
        await(() -> list.getAdapter().getItemCount() == 1);
        laidOut(list);
        list.getChildAt(0).performClick();
        Intent opened = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void withoutANumberSetLeadsOnToTheCertificationFirst() throws Exception {
        // Gender 2 and no userWechat on the server. The tap must end in a dialog while the button
        // stays enabled and ll_wx_top stays hidden.
        MMKVUtils.saveString("EXTRA_GENDER", "2");
        MyWxNumberActivity screen = Robolectric.buildActivity(MyWxNumberActivity.class).setup().get();
        screen.findViewById(R.id.tv_setting_wx).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(screen.findViewById(R.id.tv_setting_wx).isEnabled());
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.ll_wx_top).getVisibility());
    }

    @Test
    public void myWxNumberShowsTheBoundNumberAndLeadsToChangingIt() throws Exception {
        // A bound number with checkStatus 1, and phone, real-person and id-card approvals all at
        // 1.
        server.me().add("userWechat", com.google.gson.JsonParser.parseString(
                "{\"wechatNo\":\"lin_wx88\",\"wechatQrCode\":\"\",\"unlockIntimate\":\"52\",\"checkStatus\":\"1\"}"));
        server.me().add("approvals", com.google.gson.JsonParser.parseString("{\"phoneApprove\":{\"checkStatus\":\"1\"},"
                + "\"realApproveNew\":{\"checkStatus\":\"1\"},\"idCardApproveNew\":{\"checkStatus\":\"1\"}}"));
        MyWxNumberActivity screen = Robolectric.buildActivity(MyWxNumberActivity.class).setup().get();
        TextView number = screen.findViewById(R.id.tv_wx_num);
        await(() -> "lin_wx88".equals(number.getText().toString()));
        assertEquals("审核通过", ((TextView) screen.findViewById(R.id.tv_set_status)).getText().toString());

        // an approved number is only replaced after the warning
        screen.findViewById(R.id.tv_setting_wx).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // tv_invite is the dialog's way on, and it must open the screen for setting a new number.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_invite).performClick();
        assertEquals(SettingMyWxNumberActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
