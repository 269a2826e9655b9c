/*
 * Gives typed access to the dialog_female_back layout. Its root LinearLayout holds a button, a
 * title image, a title TextView, a TextView named tv1 and a nested LinearLayout. inflate builds
 * the view tree and passes it to bind, which resolves the five child IDs in order and fails with a
 * NullPointerException naming the first missing one. The root is kept twice, as rootView for
 * getRoot and as the public field view1, so both refer to the same LinearLayout.
 */
package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnelio.play.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFemaleBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout view1;

  /**
   * Private; bind is the only caller, and it passes the root as both rootView and view1.
   */
  private DialogFemaleBackBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnter,
      @NonNull ImageView ivTitle, @NonNull LinearLayout ll1, @NonNull TextView tv1,
      @NonNull TextView tvTitle, @NonNull LinearLayout view1) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.ivTitle = ivTitle;
    this.ll1 = ll1;
    this.tv1 = tv1;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFemaleBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFemaleBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done by addView afterwards, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_female_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFemaleBackBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      // findChildViewById skips the root and searches only its descendants, which is why view1,
      // being the root, is taken by cast below instead of by lookup.
      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // tv_title is the last lookup, so a missing tv_title is reported only when the four views
      // before it exist.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // view1 is the root layout itself
      LinearLayout view1 = (LinearLayout) rootView;

      // Both casts of the root throw ClassCastException if the view given to bind is not a
      // LinearLayout; the first cast, for view1, fails before this line is reached.
      return new DialogFemaleBackBinding((LinearLayout) rootView, btnEnter, ivTitle, ll1, tv1,
          tvTitle, view1);
    }
    // With btn_enter present but iv_title absent, id is R.id.iv_title here, and the message names
    // that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
