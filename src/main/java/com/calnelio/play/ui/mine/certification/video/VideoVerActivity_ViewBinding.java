/*
 * Binds VideoVerActivity's layout views to its fields and routes taps on iv_record and tv_photo to
 * target.onClick. The constructor looks up each required view by id under source, assigns it and
 * installs debouncing listeners. unbind reverses this by nulling the fields, removing the
 * listeners and then clearing the base bindings. The one-argument constructor uses the window's
 * decor view as the lookup root.
 */
package com.calnelio.play.ui.mine.certification.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnelio.play.R;
import com.calnelio.play.common.base.ToolbarActivity_ViewBinding;
import com.calnelio.play.common.widget.RecordButtonView;

public class VideoVerActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind uses null here to detect a second call.
   */
  private VideoVerActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View viewIvRecord;

  private View viewTvPhoto;

  public VideoVerActivity_ViewBinding(VideoVerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    VideoVerActivity target = this.target;
    // A second unbind throws instead of failing on the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPromptTitle = null;
    target.viewLine = null;
    target.tvPromptContentTitle = null;
    target.tvPromptContent = null;
    target.tvLastTimeTitle = null;
    target.tvLastTime = null;
    target.viewFinder = null;
    target.viewPrompt = null;
    target.ivPromptBg = null;
    target.tvPromptHint = null;
    target.mRecordButtonView = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views stop
    // referencing the activity.
    viewIvRecord.setOnClickListener(null);
    viewIvRecord = null;
    viewTvPhoto.setOnClickListener(null);
    viewTvPhoto = null;

    super.unbind();
  }

  public VideoVerActivity_ViewBinding(VideoVerActivity target, View source) {
    // The base binding runs first so toolbar views are bound before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.tvPromptTitle = Utils.findRequiredViewAsType(source, R.id.tv_prompt_title, "field 'tvPromptTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvPromptContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_prompt_content_title, "field 'tvPromptContentTitle'", TextView.class);
    target.tvPromptContent = Utils.findRequiredViewAsType(source, R.id.tv_prompt_content, "field 'tvPromptContent'", TextView.class);
    target.tvLastTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_time_title, "field 'tvLastTimeTitle'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    target.viewFinder = Utils.findRequiredViewAsType(source, R.id.view_camera, "field 'viewFinder'", PreviewView.class);
    target.viewPrompt = Utils.findRequiredView(source, R.id.view_prompt, "field 'viewPrompt'");
    target.ivPromptBg = Utils.findRequiredViewAsType(source, R.id.iv_prompt_bg, "field 'ivPromptBg'", ImageView.class);
    target.tvPromptHint = Utils.findRequiredViewAsType(source, R.id.tv_prompt_hint, "field 'tvPromptHint'", TextView.class);
    // iv_record is both the mRecordButtonView field and a click source; castView checks that it is
    // a RecordButtonView.
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'mRecordButtonView' and method 'onClick'");
    target.mRecordButtonView = Utils.castView(view, R.id.iv_record, "field 'mRecordButtonView'", RecordButtonView.class);
    viewIvRecord = view;
    // The debouncing listener ignores rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_photo is bound only for clicks, with no field. Both listeners call the same onClick,
    // which must tell the views apart by v.
    view = Utils.findRequiredView(source, R.id.tv_photo, "method 'onClick'");
    viewTvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
