/*
 * Covers the profile-completion screen that follows a new number's login. setUp stores a token,
 * user id 10001 and the extra_token flag, then builds the activity every test uses. The tests
 * submit a male profile, submit a female one with an album picture, a crop and an age chosen on
 * the wheel, and press back. Results are read from the started intent, the stored preferences and
 * the server's record. runStartedForResult() plays out one screen that the activity started for a
 * result on each call.
 */
package com.calnelio.play.ui.login.perfectinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.calnelio.play.Constants;
import com.calnelio.play.R;
import com.calnelio.play.common.utils.AgeUtil;
import com.calnelio.play.common.widget.wheelview.WheelView;
import com.google.gson.JsonPrimitive;
import com.huantansheng.easyphotos.EasyPhotos;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PerfectInformationActivityTest extends ServerTest {
    private PerfectInformationActivity activity;

    @Before
    public void setUp() throws Exception {
        MMKVUtils.saveString("EXTRA_TOKEN", "tk-10001");
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        MMKVUtils.saveBoolean("extra_token", true);
        activity = Robolectric.buildActivity(PerfectInformationActivity.class).setup().get();
    }

    @Test
    public void submittingTheProfileOpensTheMainScreen() throws Exception {
        EditText name = activity.findViewById(R.id.et_user_name);
        // The name field is filled after start. Waiting keeps that fill from landing on top of the
        // name typed below.
        await(() -> name.getText().length() > 0);
        activity.findViewById(R.id.radio_btn_male).performClick();
        name.setText("小林同学");
        activity.findViewById(R.id.btn_commit_info).performClick();

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.calnelio.play.main.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The default of true means a missing key also fails; only an explicit false passes.
        assertEquals(false, MMKVUtils.getBoolean("extra_token", true));
        assertEquals("1", MMKVUtils.getString("EXTRA_GENDER", ""));
    }

    /** Runs the screen the activity started for a result (a stand-in picker) and hands its result back. */
    private void runStartedForResult() throws Exception {
        // Consumes the intent, so each call handles the next started screen in order.
        Intent started = shadowOf(activity).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        // Whatever result code and data the started screen set during setup are handed back as if
        // it had finished.
        shadowOf(activity).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    @Test
    public void aFemaleProfileWithACroppedAvatarIsUploadedAndStored() throws Exception {
        EditText name = activity.findViewById(R.id.et_user_name);
        // The suggested nickname must appear in the server's nicknames list before the gender is
        // picked.
        await(() -> server.data().getAsJsonArray("nicknames").contains(new JsonPrimitive(name.getText().toString())));
        activity.findViewById(R.id.radio_btn_female).performClick();
        assertEquals("小林", name.getText().toString());
        name.setText("小林同学");

        File picture = new File(activity.getCacheDir(), "me.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The file is written first, so the queued path points to a real file.
        EasyPhotos.nextResult.add(picture.getPath());
        shadowOf(activity.getApplication()).grantPermissions(Constants.EDIT_PERMISSIONS);
        activity.findViewById(R.id.iv_head_img).performClick();
        idle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Row 1 of the chooser dialog. performItemClick needs the row's view, so the adapter
        // builds it for position 1.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        idle();
        // Two calls: the album screen, then the crop screen it leads to.
        runStartedForResult();
        runStartedForResult();

        activity.findViewById(R.id.et_age).performClick();
        idle();
        View age = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) age.findViewById(R.id.id_province)).setCurrentItem(2);
        age.findViewById(R.id.tv_ok_money).performClick();
        idle();
        activity.findViewById(R.id.btn_commit_info).performClick();

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("小林同学", server.me().get("nickname").getAsString());
        assertEquals("2", server.me().get("sex").getAsString());
        assertEquals("20", server.me().get("age").getAsString());
        assertEquals(AgeUtil.getYearBirth(20), server.me().get("birthday").getAsString());
        // The stored headImg key must name an object written under files/oss/calnelio, so the
        // cropped picture was uploaded under that key.
        assertTrue(new File(activity.getFilesDir(), "oss/calnelio/" + server.me().get("headImg").getAsString()).isFile());
    }

    @Test
    public void backLogsOutToTheLoginScreen() {
        // Back on this screen logs out rather than just closing: the token is cleared and the
        // login screen is opened.
        activity.onBackPressed();

        assertEquals("", MMKVUtils.getString("EXTRA_TOKEN", ""));
        assertEquals("com.calnelio.play.ui.login.LoginTelCodeActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
