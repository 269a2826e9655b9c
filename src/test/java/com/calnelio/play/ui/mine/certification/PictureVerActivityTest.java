/*
 * Plays out photo verification with real image files. A bitmap is written where the camera intent
 * asked for its output, and the album and crop screens are run for a new head image. The test then
 * waits on the screen's private headImgUrl until the upload has replaced the stored path. The
 * commit is checked against the server record, the uploaded files, the stored head image
 * preference and the toast.
 */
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
import com.huantansheng.easyphotos.EasyPhotos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
/** Photo verification: take the photo, pick a new head image, submit; both are uploaded, compared and approved, and the head image is stored. */
@RunWith(RobolectricTestRunner.class)
public class PictureVerActivityTest extends ServerTest {
    @Test
    public void takenPhotoIsUploadedComparedAndApproved() throws Exception {
        // The old head path: the wait below only passes once headImgUrl has moved off it.
        MMKVUtils.saveString("EXTRA_HEAD_IMG", "app/10001/head.jpg");
        // Camera and storage are granted before the screen is built. The tap below is then
        // expected to start the camera directly.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PictureVerActivity screen = Robolectric.buildActivity(PictureVerActivity.class).setup().get();

        screen.findViewById(R.id.iv_add_picture).performClick();
        Intent camera = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera writes its shot where the app asked
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Only the uri's last segment is reused, joined to ClipHeadPhoto/cache under the external
        // documents directory, so the test depends on the screen asking for a file there.
        File shot = new File(screen.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "ClipHeadPhoto/cache/" + output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A real 40 by 40 PNG, so the shot can be decoded.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // No data intent is returned, so the screen has only the file to go on.
        Shadows.shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);

        // a new head image picked from the album and cropped
        File picked = new File(screen.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        EasyPhotos.nextResult.add(picked.getPath());
        Thread.sleep(600); // the screen takes one tap per half second
        idle();
        // This tap starts the album. Each loop pass below runs one started screen and hands its
        // result back.
        screen.findViewById(R.id.tv_normal).performClick();
        for (int step = 0; step < 2; step++) { // the album, then the crop
            Intent started = Shadows.shadowOf(screen).getNextStartedActivity();
            Activity picker = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
            Shadows.shadowOf(screen).receiveResult(started, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
            idle();
        }
        // the upload and the server's check of the new head image take their time
        await(() -> ((String) ReflectionHelpers.getField(screen, "headImgUrl")).endsWith(".jpg") && !"app/10001/head.jpg".equals(ReflectionHelpers.getField(screen, "headImgUrl")));

        // A second pause, so the commit tap is not swallowed as too close to the previous one.
        Thread.sleep(600);
        idle();
        screen.findViewById(R.id.btn_commit).performClick();
        // EXTRA_USER_VER becoming "1" marks approval, and the asserts below only run after it.
        await(() -> "1".equals(MMKVUtils.getString("EXTRA_USER_VER", "")));
        assertEquals(ReflectionHelpers.getField(screen, "headImgUrl"), server.me().get("headImg").getAsString());
        // both stored images name the objects uploaded
        assertTrue(new File(screen.getFilesDir(), "oss/calnelio/" + server.me().get("headImg").getAsString()).isFile());
        assertTrue(new File(screen.getFilesDir(), "oss/calnelio/" + server.me().get("realImg").getAsString()).isFile());
        assertEquals(server.me().get("headImg").getAsString(), MMKVUtils.getString("EXTRA_HEAD_IMG", ""));
        assertEquals("认证通过", ShadowToast.getTextOfLatestToast());
        assertEquals("1", server.me().getAsJsonObject("approvals").getAsJsonObject("realApproveNew").get("checkStatus").getAsString());
    }
}
