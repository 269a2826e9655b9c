/*
 * Holds typed references to the views of the dialog_enter_close layout so callers reach them
 * without repeated lookups. Both inflate overloads produce the root and hand it to bind. bind
 * finds each required child by ID and fails with a NullPointerException naming the first one
 * absent. The root RelativeLayout is exposed through getRoot and also as the field back, and both
 * are the same object.
 */
package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnelio.play.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEnterCloseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout view1;

  /**
   * Private, so instances come only from bind, which calls this after every view was found; each
   * field is therefore non-null for the binding's lifetime.
   */
  private DialogEnterCloseBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout back,
      @NonNull Button btnClose, @NonNull Button btnEnter, @NonNull TextView tvTitle,
      @NonNull RelativeLayout view1) {
    this.rootView = rootView;
    this.back = back;
    this.btnClose = btnClose;
    this.btnEnter = btnEnter;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attaching is done separately
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_enter_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterCloseBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      // back reuses the root view itself; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout back = (RelativeLayout) rootView;

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      RelativeLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new DialogEnterCloseBinding((RelativeLayout) rootView, back, btnClose, btnEnter,
          tvTitle, view1);
    }
    // id still holds the last ID tried, so the message names the view that failed: if btn_close is
    // found but btn_enter is not, it names btn_enter, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
