/*
 * Exercises the phone-and-code login screen: the agreement dialog before a code is sent, the
 * WeChat, QQ and one-key buttons, number checks, and three outcomes of a committed code (main
 * screen, lock notice, profile completion). Every helper works on the activity that open() builds,
 * so open() must run before type() or click(). setUp blanks the agreement and number keys, and
 * tests that need the agreement accepted write "1" before opening.
 */
package com.calnelio.play.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.calnelio.play.Constants;
import com.calnelio.play.R;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.ServerTest;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTelCodeActivityTest extends ServerTest {
    /**
     * An existing account on the server: logging in with it reaches the main screen as user 10001,
     * while another number goes on to profile completion.
     */
    private static final String TEL = "13800138000";
    private LoginTelCodeActivity activity;

    @Before
    public void setUp() throws Exception {
        MMKVUtils.saveString("PrivateAgreement", "");
        MMKVUtils.saveString("splash_private_agreement", "");
        MMKVUtils.saveString("EXTRA_TEL", "");
    }

    private void open() {
        activity = Robolectric.buildActivity(LoginTelCodeActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idles after the click, so work the click queues on the main thread has run before the caller
     * checks.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void sendingACodeWithoutAgreeingAsksForTheAgreementFirst() throws Exception {
        open();
        type(R.id.et_tel, TEL);
        click(R.id.btn_send_code);

        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting is enough: the send button is not tapped a second time, yet a code for the
        // number is awaited below.
        agreement.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("1", MMKVUtils.getString("PrivateAgreement", ""));
        assertEquals("1", MMKVUtils.getString("splash_private_agreement", ""));
        await(() -> server.smsCodeSentTo(TEL) != null);
    }

    @Test
    public void weChatAndQqLoginSayTheirAppsAreMissing() {
        MMKVUtils.saveString("PrivateAgreement", "1");
        open();
        // Here the agreement box is still unchecked, while QQ below is tried with it checked; both
        // must end in a toast about the missing app.
        click(R.id.tv_wechat_login);
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());

        ((android.widget.CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        click(R.id.tv_qq_login);
        assertEquals("请先安装QQ客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneKeyLoginIsNotAvailableAndStaysOnTheLoginScreen() {
        // The phone-state permission is granted before open(). The tap must still store a device
        // id, yet start no screen and keep this one open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        MMKVUtils.saveString("PrivateAgreement", "1");
        open();
        ((android.widget.CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        click(R.id.tv_one_key_login);

        assertFalse(MMKVUtils.getString(Constants.LOCAL_DEVICE_ID, "").isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aWrongNumberIsRefused() {
        MMKVUtils.saveString("PrivateAgreement", "1");
        open();
        type(R.id.et_tel, "12345");
        click(R.id.btn_send_code);

        // Checked without await, so a five-digit number is refused on the tap itself.
        assertEquals("请检查手机号是否正确", ShadowToast.getTextOfLatestToast());
    }

    private String logIn(String tel) throws Exception {
        commit(tel);
        // peek leaves the intent queued, so the getNextStartedActivity call below returns that
        // same intent.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private void commit(String tel) throws Exception {
        MMKVUtils.saveString("PrivateAgreement", "1");
        open();
        type(R.id.et_tel, tel);
        click(R.id.btn_send_code);
        // The code is not known in advance, so the test waits for the server to record one for
        // this number and then types exactly that code.
        await(() -> server.smsCodeSentTo(tel) != null);
        type(R.id.et_code, server.smsCodeSentTo(tel));
        click(R.id.btn_commit);
    }

    @Test
    public void smsLoginStoresTheSessionAndOpensTheMainScreen() throws Exception {
        assertEquals("com.calnelio.play.main.MainActivity", logIn(TEL));
        assertEquals("10001", MMKVUtils.getString("EXTRA_USER_ID", ""));
        assertEquals("im-10001", MMKVUtils.getUserToken());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
    }

    @Test
    public void aLockedAccountShowsItsNotice() throws Exception {
        // Marks the server's record of the account as locked. The notice must show the remark
        // directly followed by the lock time, and no user id may be stored.
        server.me().addProperty("lockStatus", "1");
        server.me().addProperty("remark", "账号已被封禁至");
        server.me().addProperty("lockTime", "2027-01-01");
        commit(TEL);

        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.tv_content) != null));
        // The test searches all shown dialogs for the one holding tv_content rather than taking
        // the latest one.
        Dialog notice = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_content) != null).findFirst().get();
        assertEquals("账号已被封禁至2027-01-01", ((android.widget.TextView) notice.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("", MMKVUtils.getString("EXTRA_USER_ID", ""));
    }

    @Test
    public void aNewNumberGoesOnToProfileCompletion() throws Exception {
        assertEquals("com.calnelio.play.ui.login.perfectinfo.PerfectInformationActivity", logIn("13900139000"));
        // The profile screen's tests start from this extra_token flag and expect submitting to
        // clear it.
        assertTrue(MMKVUtils.getBoolean("extra_token", false));
    }
}
