package com.calnelio.play.ui.mine.info;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.calnelio.play.R;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** One's own profile page shows what the server holds for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class MineUserInfoActivityTest extends ServerTest {
    @Test
    public void myProfileShowsMyData() throws Exception {
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MineUserInfoActivity.start(host);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        MineUserInfoActivity page = Robolectric.buildActivity(MineUserInfoActivity.class, intent).setup().get();
        TextView name = page.findViewById(R.id.tv_user_name);
        await(() -> name.getText().length() > 0);
        assertEquals("小林", name.getText().toString());
        assertEquals("28", ((TextView) page.findViewById(R.id.tv_year_old)).getText().toString());
    }
}
