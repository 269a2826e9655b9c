package com.calnelio.play.ui.mine.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calnelio.play.R;
import com.calnelio.play.ui.mine.certification.picture.PictureVerActivity;
import com.calnelio.play.ui.mine.certification.video.VideoVerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Video verification: recording needs the device camera, which is not here; the screen offers photo verification instead. */
@RunWith(RobolectricTestRunner.class)
public class VideoVerActivityTest {
    @Test
    public void withoutACameraVideoVerificationLeadsToPhotoVerification() {
        VideoVerActivity screen = Robolectric.buildActivity(VideoVerActivity.class).setup().get();
        screen.findViewById(R.id.iv_record).performClick();
        assertEquals(screen.getString(R.string.mine_camera_unavailable), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // the binding takes one tap at a time, app-wide
        screen.findViewById(R.id.tv_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // and lets the next tests' taps through
        assertEquals(PictureVerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
