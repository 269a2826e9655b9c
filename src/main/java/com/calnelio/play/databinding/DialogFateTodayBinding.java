/*
 * Gives typed access to the dialog_fate_today layout. Its RelativeLayout root holds a send button,
 * a checkbox, a close icon, four LinearLayouts and an inner RelativeLayout. It also holds six
 * numbered sets of a RadiusImageView, a name TextView and an ImageView suffixed Right. Both
 * inflate overloads funnel into bind, which looks up all twenty-six children in a fixed order
 * before building the binding. The first absent ID ends the search and is reported by resource
 * name in a NullPointerException, so a partly filled binding is never returned.
 */
package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnelio.play.R;
import com.calnelio.play.common.widget.RadiusImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFateTodayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSendMsg;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivItemRight1;

  @NonNull
  public final ImageView ivItemRight2;

  @NonNull
  public final ImageView ivItemRight3;

  @NonNull
  public final ImageView ivItemRight4;

  @NonNull
  public final ImageView ivItemRight5;

  @NonNull
  public final ImageView ivItemRight6;

  /**
   * If the view with this ID has a class other than RadiusImageView, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RadiusImageView ivUserImg1;

  @NonNull
  public final RadiusImageView ivUserImg2;

  @NonNull
  public final RadiusImageView ivUserImg3;

  @NonNull
  public final RadiusImageView ivUserImg4;

  @NonNull
  public final RadiusImageView ivUserImg5;

  @NonNull
  public final RadiusImageView ivUserImg6;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  /**
   * Numbered 1 to 6 like the image fields; bind looks each one up by its own ID, so nothing in
   * this class ties a name to an image.
   */
  @NonNull
  public final TextView tvUserName1;

  @NonNull
  public final TextView tvUserName2;

  @NonNull
  public final TextView tvUserName3;

  @NonNull
  public final TextView tvUserName4;

  @NonNull
  public final TextView tvUserName5;

  @NonNull
  public final TextView tvUserName6;

  @NonNull
  public final RelativeLayout view1;

  /**
   * Takes the root plus all twenty-six children in field declaration order; it is private and
   * called only from bind, so every argument has already been checked for null.
   */
  private DialogFateTodayBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSendMsg,
      @NonNull CheckBox checkbox, @NonNull ImageView ivClose, @NonNull ImageView ivItemRight1,
      @NonNull ImageView ivItemRight2, @NonNull ImageView ivItemRight3,
      @NonNull ImageView ivItemRight4, @NonNull ImageView ivItemRight5,
      @NonNull ImageView ivItemRight6, @NonNull RadiusImageView ivUserImg1,
      @NonNull RadiusImageView ivUserImg2, @NonNull RadiusImageView ivUserImg3,
      @NonNull RadiusImageView ivUserImg4, @NonNull RadiusImageView ivUserImg5,
      @NonNull RadiusImageView ivUserImg6, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull TextView tvUserName1,
      @NonNull TextView tvUserName2, @NonNull TextView tvUserName3, @NonNull TextView tvUserName4,
      @NonNull TextView tvUserName5, @NonNull TextView tvUserName6,
      @NonNull RelativeLayout view1) {
    this.rootView = rootView;
    this.btnSendMsg = btnSendMsg;
    this.checkbox = checkbox;
    this.ivClose = ivClose;
    this.ivItemRight1 = ivItemRight1;
    this.ivItemRight2 = ivItemRight2;
    this.ivItemRight3 = ivItemRight3;
    this.ivItemRight4 = ivItemRight4;
    this.ivItemRight5 = ivItemRight5;
    this.ivItemRight6 = ivItemRight6;
    this.ivUserImg1 = ivUserImg1;
    this.ivUserImg2 = ivUserImg2;
    this.ivUserImg3 = ivUserImg3;
    this.ivUserImg4 = ivUserImg4;
    this.ivUserImg5 = ivUserImg5;
    this.ivUserImg6 = ivUserImg6;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.tvUserName1 = tvUserName1;
    this.tvUserName2 = tvUserName2;
    this.tvUserName3 = tvUserName3;
    this.tvUserName4 = tvUserName4;
    this.tvUserName5 = tvUserName5;
    this.tvUserName6 = tvUserName6;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFateTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFateTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fate_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFateTodayBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the search.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, and that order decides which ID is
      // reported when several are missing: with both checkbox and ll2 absent, the error names
      // checkbox.
      id = R.id.btn_send_msg;
      // Each lookup searches the tree below the root afresh, so one bind call performs twenty-six
      // separate searches.
      Button btnSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMsg == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Each numbered series is checked from 1 through 6 before the next series starts, so a
      // missing iv_item_right4 is reported even when every iv_user_img view is also missing.
      id = R.id.iv_item_right1;
      ImageView ivItemRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRight1 == null) {
        break missingId;
      }

      id = R.id.iv_item_right2;
      ImageView ivItemRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRight2 == null) {
        break missingId;
      }

      id = R.id.iv_item_right3;
      ImageView ivItemRight3 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRight3 == null) {
        break missingId;
      }

      id = R.id.iv_item_right4;
      ImageView ivItemRight4 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRight4 == null) {
        break missingId;
      }

      id = R.id.iv_item_right5;
      ImageView ivItemRight5 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRight5 == null) {
        break missingId;
      }

      id = R.id.iv_item_right6;
      ImageView ivItemRight6 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRight6 == null) {
        break missingId;
      }

      // Reaching this point means all nine views above were found.
      id = R.id.iv_user_img1;
      RadiusImageView ivUserImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg1 == null) {
        break missingId;
      }

      id = R.id.iv_user_img2;
      RadiusImageView ivUserImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg2 == null) {
        break missingId;
      }

      id = R.id.iv_user_img3;
      RadiusImageView ivUserImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg3 == null) {
        break missingId;
      }

      id = R.id.iv_user_img4;
      RadiusImageView ivUserImg4 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg4 == null) {
        break missingId;
      }

      id = R.id.iv_user_img5;
      RadiusImageView ivUserImg5 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg5 == null) {
        break missingId;
      }

      id = R.id.iv_user_img6;
      RadiusImageView ivUserImg6 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg6 == null) {
        break missingId;
      }

      // The four LinearLayouts are required like the rest; bind treats none of its views as
      // optional.
      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.tv_user_name1;
      TextView tvUserName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName1 == null) {
        break missingId;
      }

      id = R.id.tv_user_name2;
      TextView tvUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName2 == null) {
        break missingId;
      }

      id = R.id.tv_user_name3;
      TextView tvUserName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName3 == null) {
        break missingId;
      }

      id = R.id.tv_user_name4;
      TextView tvUserName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName4 == null) {
        break missingId;
      }

      id = R.id.tv_user_name5;
      TextView tvUserName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName5 == null) {
        break missingId;
      }

      id = R.id.tv_user_name6;
      TextView tvUserName6 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName6 == null) {
        break missingId;
      }

      // view1 is looked up among the root's descendants, so it is a separate RelativeLayout from
      // the root itself.
      id = R.id.view1;
      RelativeLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element is not a RelativeLayout, even
      // after every child was found.
      return new DialogFateTodayBinding((RelativeLayout) rootView, btnSendMsg, checkbox, ivClose,
          ivItemRight1, ivItemRight2, ivItemRight3, ivItemRight4, ivItemRight5, ivItemRight6,
          ivUserImg1, ivUserImg2, ivUserImg3, ivUserImg4, ivUserImg5, ivUserImg6, ll1, ll2, ll3,
          ll4, tvUserName1, tvUserName2, tvUserName3, tvUserName4, tvUserName5, tvUserName6, view1);
    }
    // id holds the ID of the failed lookup; for a missing tv_user_name3, all twenty earlier
    // lookups succeeded and the message ends in that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
