/*
 * Binds the activity_one_key_voice layout as a view binding. inflate inflates the layout,
 * optionally adds it to the parent, and passes the root to bind. bind looks up twenty required
 * children by id and then builds the binding, or throws a NullPointerException naming the first id
 * it could not find. The root ConstraintLayout is stored twice: in the private rootLayout that
 * getRoot returns, and in the public field rootView, because the layout names its root with an id
 * that becomes that field.
 */
package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnelio.play.R;
import com.calnelio.play.common.widget.onekeyvoice.AutoPollRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityOneKeyVoiceBinding implements ViewBinding {

  /**
   * getRoot returns this field, which is the same object as the public rootView.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View bgVideo;

  @NonNull
  public final View bgVoice;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivSlogan;

  @NonNull
  public final AutoPollRecyclerView recyclerUser;

  /**
   * Not found by lookup: bind passes the root itself here, so rootView, rootLayout and getRoot()
   * are all the same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final View view1;

  @NonNull
  public final View view19;

  @NonNull
  public final View view20;

  /**
   * The first and seventh arguments are both the root in bind's call, and the rest follow field
   * order.
   */
  private ActivityOneKeyVoiceBinding(@NonNull ConstraintLayout rootLayout, @NonNull View bgVideo,
      @NonNull View bgVoice, @NonNull ImageView iv1, @NonNull ImageView ivSlogan,
      @NonNull AutoPollRecyclerView recyclerUser, @NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvCount1, @NonNull TextView tvCount2, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvVideo,
      @NonNull TextView tvVoice, @NonNull View view1, @NonNull View view19, @NonNull View view20) {
    this.rootLayout = rootLayout;
    this.bgVideo = bgVideo;
    this.bgVoice = bgVoice;
    this.iv1 = iv1;
    this.ivSlogan = ivSlogan;
    this.recyclerUser = recyclerUser;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvVideo = tvVideo;
    this.tvVoice = tvVoice;
    this.view1 = view1;
    this.view19 = view19;
    this.view20 = view20;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityOneKeyVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so bind receives the layout root, then attaches it explicitly, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_one_key_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw after this block, and only the return inside builds a
    // binding.
    missingId: {
      id = R.id.bg_video;
      // findChildViewById searches beneath rootView, so the root is never matched here, and a null
      // result means the view is missing.
      View bgVideo = ViewBindings.findChildViewById(rootView, id);
      if (bgVideo == null) {
        break missingId;
      }

      id = R.id.bg_voice;
      View bgVoice = ViewBindings.findChildViewById(rootView, id);
      if (bgVoice == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_slogan;
      ImageView ivSlogan = ViewBindings.findChildViewById(rootView, id);
      if (ivSlogan == null) {
        break missingId;
      }

      id = R.id.recycler_user;
      AutoPollRecyclerView recyclerUser = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUser == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, and this value fills the rootView field,
      // while bind's parameter of the same name stays an uncast View.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_count1;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tv_count2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // view19 and view20 are looked up last, so if only they are absent, the error names view19
      // because lookups stop at the first miss.
      id = R.id.view19;
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      // layout is passed in both the rootLayout and rootView positions.
      return new ActivityOneKeyVoiceBinding(layout, bgVideo, bgVoice, iv1,
          ivSlogan, recyclerUser, layout, toolbar, tv1, tv2, tv3, tvCount1, tvCount2, tvTitle,
          tvTitle1, tvTitle2, tvVideo, tvVoice, view1, view19, view20);
    }
    // id was last set by the failing lookup, so a missing view20 with all others present yields a
    // message ending in id/view20.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
