/*
 * Grants only the camera permission to the Robolectric application, opens the permission settings
 * screen and clicks its system-permissions row. The test then follows the started intent into the
 * system permission page and checks that it lists five rows, where a granted permission and an
 * ungranted one show different state labels.
 */
package com.calnelio.play.ui.mine.setting;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnelio.play.R;
import com.calnelio.play.ServerTest;
import com.calnelio.play.ui.permisstion.SystemPermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Permission settings: the system permissions row opens a page telling each permission's state. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest extends ServerTest {
    @Test
    public void systemPermissionsShowEachState() {
        // Granted before either activity is built; the microphone is left ungranted so the second
        // row can show the other state.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        screen.findViewById(R.id.setting_bar_system_authority).performClick();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(SystemPermissionActivity.class.getName(), next.getComponent().getClassName());
        // The page is built from the intent the settings screen started, so any extras it carries
        // reach the page.
        SystemPermissionActivity page = Robolectric.buildActivity(SystemPermissionActivity.class, next).setup().get();
        // The rows sit in the first child of fl_mine_page, and the cast requires that child to be
        // a ViewGroup.
        ViewGroup rows = (ViewGroup) ((ViewGroup) page.findViewById(R.id.fl_mine_page)).getChildAt(0);
        assertEquals(5, rows.getChildCount());
        // The expected text comes from the same format resource the page uses, so only the two
        // arguments, the label and the state, are compared.
        assertEquals(page.getString(R.string.mine_permission_row, "相机", "已开启"), ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals(page.getString(R.string.mine_permission_row, "麦克风", "去设置"), ((TextView) rows.getChildAt(1)).getText().toString());
    }
}
