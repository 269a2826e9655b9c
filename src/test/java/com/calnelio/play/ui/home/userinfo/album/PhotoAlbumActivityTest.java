package com.calnelio.play.ui.home.userinfo.album;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;
import com.calnelio.play.ServerTest;
import com.calnelio.play.ui.home.userinfo.img.ImageListShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;

/** A user's photo album: a grid whose tap opens the pictures at that photo. */
@RunWith(RobolectricTestRunner.class)
public class PhotoAlbumActivityTest extends ServerTest {
    @Test
    public void aTappedPhotoOpensTheViewerAtThatPhoto() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoAlbumActivity.jump(host, "晚晴", new ArrayList<>(Arrays.asList("a.jpg", "b.jpg", "c.jpg")));
        PhotoAlbumActivity album = Robolectric.buildActivity(PhotoAlbumActivity.class, Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("晚晴的相册", ((Toolbar) album.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView grid = album.findViewById(R.id.rv_album);
        laidOut(grid);

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent next = Shadows.shadowOf(album).getNextStartedActivity();
        assertEquals(ImageListShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals(3, next.getStringArrayListExtra("urls").size());
    }
}
