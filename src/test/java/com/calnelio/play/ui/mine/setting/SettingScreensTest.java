/*
 * Drives the settings, privacy, cancel-account and main screens through their views against the
 * test server, then checks what ends up in the server's current-user JSON, in MMKV, in toasts and
 * in started intents. Settings rows are found by their type rather than by a fixed position.
 * RecyclerView rows are given a layout by hand before their views are clicked. Several tests store
 * MMKV keys such as gender, token and user id before building an activity, and the cancel-account
 * tests pace their taps to fit the screen's tap debounce.
 */
package com.calnelio.play.ui.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.AppContext;
import com.calnelio.play.Constants;
import com.calnelio.play.R;
import com.calnelio.play.ServerTest;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.main.MainActivity;
import com.calnelio.play.ui.mine.info.MineUserInfoActivity;
import com.calnelio.play.ui.mine.setting.privacy.PrivacyActivity;
import com.calnelio.play.ui.msg.customer.CustomerServiceActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings (incl. its customer-service row), privacy settings, cancel account, check update and the mine tab, driven from their screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest extends ServerTest {
    /**
     * Measures and lays out the list at a fixed 1080 by 4000 pixels so its view holders exist,
     * because before a layout pass findViewHolderForAdapterPosition finds none. A position that
     * falls outside the 4000 pixel height still gets null here, and the itemView access then
     * throws.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Linear search for the first settings entry with the given type. It returns -1 when none
     * matches, and the caller's get or row lookup then fails.
     */
    private static int rowOf(SettingActivity screen, int type) {
        for (int i = 0; i < screen.getSettingList().size(); i++) if (screen.getSettingList().get(i).getType() == type) return i;
        return -1;
    }

    /**
     * The privacy object of the server's current user. Tests seed it before a screen loads and
     * read it back after a toggle, so it serves as the server-side record.
     */
    private JsonObject privacy() {
        return server.me().getAsJsonObject("privacy");
    }

    @Test
    public void settingsSwitchesComeFromTheServerAndAToggleIsSavedThere() throws Exception {
        MMKVUtils.saveString("EXTRA_GENDER", "1");
        // Seeding the server with "0" means the unchecked state awaited below must come from the
        // server.
        privacy().addProperty("newMessageStatus", "0");
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int at = rowOf(screen, 4);
        // at is computed once and reused. If no type-4 row existed it would be -1 and get would
        // throw.
        await(() -> !screen.getSettingList().get(at).isChecked());

        RecyclerView list = screen.findViewById(R.id.rv_setting);
        ((CompoundButton) row(list, at).findViewById(R.id.sw_setting)).performClick();
        // Both halves must hold together: the server holds "1" and the row is checked. Only then
        // is the locally stored banner switch read.
        await(() -> "1".equals(privacy().get("newMessageStatus").getAsString()) && screen.getSettingList().get(at).isChecked());
        // The MMKV copy under NEW_MSG_BANNER_SWITCH follows the value the server accepted.
        assertEquals("1", MMKVUtils.getString(Constants.NEW_MSG_BANNER_SWITCH, ""));

        // the server gone: the row and its stored state stay as they were
        server.stop();
        ((CompoundButton) row(list, at).findViewById(R.id.sw_setting)).performClick();
        Thread.sleep(1000); // the refused connection fails at once
        // idle() runs whatever the failed request queued on the main looper before the row state
        // is read.
        idle();
        assertTrue(screen.getSettingList().get(at).isChecked());
        assertEquals("1", MMKVUtils.getString(Constants.NEW_MSG_BANNER_SWITCH, ""));
    }

    @Test
    public void checkUpdateSaysTheAppIsTheLatest() throws Exception {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The click goes to ll_setting_item inside the row, not to the row's root view.
        row(screen.findViewById(R.id.rv_setting), rowOf(screen, 10)).findViewById(R.id.ll_setting_item).performClick();
        await(() -> "已是最新版".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void customerServiceRowOpensTheConfiguredServiceChat() {
        MMKVUtils.saveString("EXTRA_QIYU_SERVICE", "1"); // as the main screen stores the configuration
        MMKVUtils.saveString("EXTRA_CUSTOMER_SERVICE_USER_ID", "kf001");
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        row(screen.findViewById(R.id.rv_setting), rowOf(screen, 11)).findViewById(R.id.ll_setting_item).performClick();
        idle();
        // Cleared once the click has been handled. The started intent is already recorded, so
        // clearing the flag does not affect the checks below.
        MMKVUtils.saveString("EXTRA_QIYU_SERVICE", "");

        Intent chat = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), chat.getComponent().getClassName());
        // The service id stored in MMKV is the one passed to the chat as its userId extra.
        assertEquals("kf001", chat.getStringExtra("userId"));
    }

    @Test
    public void privacySwitchIsSavedOnTheServerAndIndividualizationLocally() throws Exception {
        MMKVUtils.saveString("EXTRA_GENDER", "1");
        PrivacyActivity screen = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_privacy);
        // The screen loads three privacy entries, and the test waits for all of them before
        // checking the first one's initial status.
        await(() -> screen.getPrivacyAdapter().getData().size() == 3);
        assertFalse(screen.getPrivacyAdapter().getItem(0).getStatus());

        ((CompoundButton) row(list, 0).findViewById(R.id.switch_status)).performClick();
        // The first privacy row maps to costAnonymityStatus on the server. Its local status must
        // also turn true.
        await(() -> "1".equals(privacy().get("costAnonymityStatus").getAsString()) && screen.getPrivacyAdapter().getItem(0).getStatus());

        ((CompoundButton) screen.getPrivacyAdapter().getFooterLayout().findViewById(R.id.switch_status)).performClick();
        // The key is prefixed with the current user id, so each signed-in user keeps a separate
        // setting.
        assertTrue(MMKVUtils.getBoolean(AppContext.context().getCurrentUserId() + "HANG_CHANGE_INDIVIDUALIZATION", false));
    }

    @Test
    public void cancelAccountAsksForTheAgreementThenSendsTheRequest() throws Exception {
        AccountAndSafetyActivity safety = Robolectric.buildActivity(AccountAndSafetyActivity.class).setup().get();
        safety.findViewById(R.id.setting_cancel_account).performClick();
        // The cancel screen is built from the intent recorded when the safety screen's row was
        // clicked.
        CancelAccountActivity screen = Robolectric.buildActivity(CancelAccountActivity.class,
                Shadows.shadowOf(safety).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.tv_account_cancel).performClick();
        assertEquals("您还未同意协议，请勾选协议后继续操作", ShadowToast.getTextOfLatestToast());
        // Without the agreement the button only shows the toast, and the server's user gets no
        // cancelled field.
        assertFalse(server.me().has("cancelled"));

        screen.findViewById(R.id.cb_agreement).performClick();
        Thread.sleep(350); // taps closer than 300 ms count once
        screen.findViewById(R.id.tv_account_cancel).performClick();
        // A showing dialog marks the request as answered, and only then is the server's cancelled
        // flag read.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", server.me().get("cancelled").getAsString());
    }

    @Test
    public void aQuickDoubleTapOnTheAgreementLeavesItUnagreedAndTheAccountIsNotCancelled() throws Exception {
        CancelAccountActivity screen = Robolectric.buildActivity(CancelAccountActivity.class).setup().get();
        CompoundButton agreement = screen.findViewById(R.id.cb_agreement);
        agreement.performClick();
        // Two taps with no pause leave the box unchecked. The steps below require the screen to
        // treat it as unagreed, so its agreement state must follow the box.
        agreement.performClick();
        assertFalse(agreement.isChecked());

        screen.findViewById(R.id.tv_account_cancel).performClick();
        assertEquals("您还未同意协议，请勾选协议后继续操作", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1000); // a request sent would be answered by now
        idle();
        assertFalse(server.me().has("cancelled"));
    }

    @Test
    public void theFemaleMineTabShowsTheUsersDataAndItsEntries() {
        MMKVUtils.saveString("EXTRA_TOKEN", "tk-10001");
        // an id of its own: the female main screen keeps the users online in the database other tests read under 10001
        MMKVUtils.saveString("EXTRA_USER_ID", "10003");
        // The same screen setup as above, but with gender "2" and a separate user id.
        MMKVUtils.saveString("EXTRA_GENDER", "2");
        MMKVUtils.saveString("EXTRA_USER_NAME", "林小雨");
        MMKVUtils.saveString("EXTRA_USER_IDENTITY_ID", "90000101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.radio_btn_mine).performClick();
        // idle() lets the mine tab fill in its views after the tab switch.
        idle();

        assertEquals("林小雨", ((TextView) main.findViewById(R.id.tv_mine_name)).getText().toString());
        assertEquals("ID: 90000101", ((TextView) main.findViewById(R.id.tv_mine_id)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_mine_wx).getVisibility());
        main.findViewById(R.id.tv_mine_setting).performClick();
        // getNextStartedActivity removes the intent it returns, so the following click is checked
        // against its own started activity.
        assertEquals(SettingActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.ll_mine_head).performClick();
        assertEquals(MineUserInfoActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
