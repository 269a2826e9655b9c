/*
 * Gives typed access to the views of the dialog_enter_close_v2 layout: a RelativeLayout root with
 * two buttons, a title and a content text view, and an inner RelativeLayout. Both inflate
 * overloads end in bind, which resolves every child by ID in a fixed order and only then builds
 * the binding. A missing child stops the lookups at once and surfaces as a NullPointerException
 * carrying that child's resource name.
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

public final class DialogEnterCloseV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout view1;

  /**
   * Private so instances only come out of bind, which has already checked each reference passed in
   * for null.
   */
  private DialogEnterCloseV2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnEnter, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull RelativeLayout view1) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEnter = btnEnter;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterCloseV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterCloseV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up the parent's layout
    // params; the separate addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_enter_close_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterCloseV2Binding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants but not the root itself,
      // and returns null rather than throwing when an ID is absent.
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

      // tv_content is checked after both buttons, so a layout that also lacks a button reports the
      // button first.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // The root cast throws ClassCastException when bind is given a view whose top element is not
      // a RelativeLayout.
      return new DialogEnterCloseV2Binding((RelativeLayout) rootView, btnClose, btnEnter, tvContent,
          tvTitle, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
