/*
 * Opens the user's own profile page and checks what it shows from the server record of user 10001.
 * The checks cover the name and age, and a voice clip that plays and stops. They also cover rows
 * that lead to recording, editing and the WeChat number when no voice or video is held. Further
 * tests cover the edit screen's head image, signature and photos, and a signature refreshed when
 * the page returns to the foreground. open() sets the stored id and gender, takes the launch
 * intent from MineUserInfoActivity.start on a plain host activity, and waits for the name. Each
 * test therefore starts from a page that has loaded.
 */
package com.calnelio.play.ui.mine.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.ServerTest;
import com.calnelio.play.ui.mine.audio.MineAudioActivity;
import com.calnelio.play.ui.mine.editinfo.EditInfoActivity;
import com.calnelio.play.ui.mine.setting.wxnumber.MyWxNumberActivity;
import com.calnelio.play.ui.mine.videomusic.VideoMusicActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** One's own profile page shows what the server holds for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class MineUserInfoActivityTest extends ServerTest {
    @Test
    public void myProfileShowsMyData() throws Exception {
        MineUserInfoActivity page = open("1");
        TextView name = page.findViewById(R.id.tv_user_name);
        assertEquals("小林", name.getText().toString());
        assertEquals("28", ((TextView) page.findViewById(R.id.tv_year_old)).getText().toString());
    }

    @Test
    public void myVoiceSignaturePlaysAndStops() throws Exception {
        // An audioTime of "15s" must be shown as 15″, with the s replaced by a double prime.
        server.me().add("audio", JsonParser.parseString("{\"audioTime\":\"15s\",\"audioUrl\":\"app/10001/voice.mp3\"}"));
        // ShadowMediaPlayer refuses data sources it has no info for. The clip's URL, built from
        // the same key, is therefore registered with a 15000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(StringUtils.getAliAudioUrl("app/10001/voice.mp3")),
                new ShadowMediaPlayer.MediaInfo(15000, 0));
        MineUserInfoActivity page = open("1");
        assertEquals("15″", ((TextView) page.findViewById(R.id.tv_audio_player)).getText().toString());
        ImageView status = page.findViewById(R.id.iv_audio_status);
        page.findViewById(R.id.ll_audio).performClick();
        // The switch to the stop icon is awaited, while the return to the play icon after the tap
        // below is checked at once.
        await(() -> status.getDrawable() != null && shadowOf(status.getDrawable()).getCreatedFromResId() == R.mipmap.ic_audio_status_stop);
        status.performClick();
        assertEquals(R.mipmap.ic_audio_status_player, shadowOf(status.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutVoiceOrVideoTheRowsLeadToRecordingThemAndEditLeadsToEditing() throws Exception {
        // Gender "2" and a record with no audio or video.
        MineUserInfoActivity page = open("2");
        assertEquals("我的录音", ((TextView) page.findViewById(R.id.tv_audio_player)).getText().toString());
        page.findViewById(R.id.ll_audio).performClick();
        assertEquals(MineAudioActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.video_bg).performClick();
        assertEquals(VideoMusicActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Each tap's started intent is taken off the queue before the next tap, so each assert
        // sees only its own screen.
        page.findViewById(R.id.btn_to_edit).performClick();
        assertEquals(EditInfoActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_wx).getVisibility()); // her WeChat row, switched on
        page.findViewById(R.id.ll_wx).performClick();
        assertEquals(MyWxNumberActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editInfoShowsMyHeadImageSignatureAndPhotos() throws Exception {
        server.me().addProperty("headImg", "app/10001/head.jpg");
        server.me().addProperty("desc", "爱爬山");
        server.me().add("imgs", JsonParser.parseString("[\"app/10001/a.jpg\",\"app/10001/b.jpg\"]"));
        MineUserInfoActivity page = open("1");
        page.findViewById(R.id.btn_to_edit).performClick();
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();

        EditText signature = edit.findViewById(R.id.et_user_signature);
        await(() -> "爱爬山".contentEquals(signature.getText()));
        // Glide keeps the request it set on the view under this tag, and the request's model field
        // holds what it was asked to load.
        Object head = ((ImageView) edit.findViewById(R.id.iv_user_icon)).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertEquals(StringUtils.getAliImageUrl("app/10001/head.jpg", ""), ReflectionHelpers.getField(head, "model"));
        // The two keys in imgs give two grid items.
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.nineGridLayout)).getAdapter().getItemCount());
    }

    @Test
    public void aSignatureSetWhileAwayShowsWhenIComeBackToMyProfile() throws Exception {
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        MMKVUtils.saveString("EXTRA_GENDER", "1");
        // Built without open() and its intent. The controller is kept so the lifecycle can be
        // driven below.
        ActivityController<MineUserInfoActivity> controller = Robolectric.buildActivity(MineUserInfoActivity.class).setup();
        TextView name = controller.get().findViewById(R.id.tv_user_name);
        TextView signature = controller.get().findViewById(R.id.tv_signature);
        await(() -> name.getText().length() > 0);
        // With no desc on the server, the signature row stays hidden.
        assertEquals(View.GONE, signature.getVisibility());

        server.me().addProperty("desc", "爱爬山");
        // The desc changes only on the server. After the full pause-to-resume round, the page must
        // show it, so the page reloads on its return.
        controller.pause().stop().restart().start().resume();
        await(() -> "爱爬山".contentEquals(signature.getText()));
        assertEquals(View.VISIBLE, signature.getVisibility());
    }

    /** Opens the page as the signed-in user 10001 of the given gender ("1" male, "2" female), once its data is shown. */
    private MineUserInfoActivity open(String gender) throws Exception {
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        MMKVUtils.saveString("EXTRA_GENDER", gender);
        // A plain host is enough: it only records the intent start() builds, so the page gets
        // whatever extras start() puts in.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MineUserInfoActivity.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        MineUserInfoActivity page = Robolectric.buildActivity(MineUserInfoActivity.class, intent).setup().get();
        TextView name = page.findViewById(R.id.tv_user_name);
        await(() -> name.getText().length() > 0);
        return page;
    }
}
