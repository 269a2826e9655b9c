package com.calnelio.play.ui.login.perfectinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.calnelio.play.R;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        await(() -> name.getText().length() > 0);
        activity.findViewById(R.id.radio_btn_male).performClick();
        name.setText("小林同学");
        activity.findViewById(R.id.btn_commit_info).performClick();

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.calnelio.play.main.MainActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, MMKVUtils.getBoolean("extra_token", true));
        assertEquals("1", MMKVUtils.getString("EXTRA_GENDER", ""));
    }

    @Test
    public void backLogsOutToTheLoginScreen() {
        activity.onBackPressed();

        assertEquals("", MMKVUtils.getString("EXTRA_TOKEN", ""));
        assertEquals("com.calnelio.play.ui.login.LoginTelCodeActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
