package com.calnelio.play.ui.mine.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.calnelio.play.R;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.ui.mine.certification.picture.PictureVerActivity;
import com.calnelio.play.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
/** Photo verification: take the photo, submit; it is uploaded, compared with the head image and approved. */
@RunWith(RobolectricTestRunner.class)
public class PictureVerActivityTest extends ServerTest {
    @Test
    public void takenPhotoIsUploadedComparedAndApproved() throws Exception {
        MMKVUtils.saveString("EXTRA_HEAD_IMG", "app/10001/head.jpg");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PictureVerActivity screen = Robolectric.buildActivity(PictureVerActivity.class).setup().get();

        screen.findViewById(R.id.iv_add_picture).performClick();
        Intent camera = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera writes its shot where the app asked
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shot = new File(screen.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "ClipHeadPhoto/cache/" + output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);

        Thread.sleep(600); // the screen takes one tap per half second
        idle();
        screen.findViewById(R.id.btn_commit).performClick();
        await(() -> "1".equals(MMKVUtils.getString("EXTRA_USER_VER", "")));
        assertEquals("认证通过", ShadowToast.getTextOfLatestToast());
        assertTrue(server.me().get("realImg").getAsString().endsWith(".png"));
        assertEquals("1", server.me().getAsJsonObject("approvals").getAsJsonObject("realApproveNew").get("checkStatus").getAsString());
    }
}
