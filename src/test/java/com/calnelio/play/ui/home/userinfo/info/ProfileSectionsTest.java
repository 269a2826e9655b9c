package com.calnelio.play.ui.home.userinfo.info;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;
import com.calnelio.play.common.bean.UserImgsBean;
import com.calnelio.play.ui.home.userinfo.album.PhotoAlbumActivity;
import com.calnelio.play.ui.mine.info.bean.UserInfoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;

/** A profile's sections: three of the photos, with "more" on the last, which opens the whole album. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSectionsTest {

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void photosSectionOpensTheAlbum() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InfoFragment fragment = InfoFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        UserInfoData data = new UserInfoData();
        data.nickName = "晚晴";
        data.imgList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            UserImgsBean img = new UserImgsBean();
            img.imgUrl = "img" + i + ".jpg";
            data.imgList.add(img);
        }
        fragment.setUserData(data);
        RecyclerView sections = fragment.getView().findViewById(R.id.recycler_user_tag);
        layout(sections);

        // title "个人信息", title "相册", three photos, title "动态", empty, title "礼物", empty
        assertEquals(9, sections.getAdapter().getItemCount());
        sections.scrollToPosition(4);
        layout(sections);
        sections.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_more).performClick();

        Intent album = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoAlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(4, album.getStringArrayListExtra("album_data").size());
        assertEquals("晚晴", album.getStringExtra("nickname"));
    }
}
