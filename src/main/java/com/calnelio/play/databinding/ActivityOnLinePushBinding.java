/*
 * Binds the activity_on_line_push layout, whose CoordinatorLayout root must contain one required
 * child, recycler_online_push. inflate inflates the layout, adds it to the parent if asked, and
 * passes the root to bind. bind finds the child by id and wraps it, or throws a
 * NullPointerException naming the id if the child is absent.
 */
package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityOnLinePushBinding implements ViewBinding {

  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the only child looked up, found once in bind.
   */
  @NonNull
  public final RecyclerView recyclerOnlinePush;

  private ActivityOnLinePushBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerOnlinePush) {
    this.rootView = rootView;
    this.recyclerOnlinePush = recyclerOnlinePush;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnLinePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnLinePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root reaches bind, and then attaches it
    // manually, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_on_line_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnLinePushBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block to the throw, so a binding is returned only when
    // the lookup succeeds.
    missingId: {
      id = R.id.recycler_online_push;
      RecyclerView recyclerOnlinePush = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOnlinePush == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, which fails with ClassCastException if the layout
      // root has another type.
      return new ActivityOnLinePushBinding((CoordinatorLayout) rootView, recyclerOnlinePush);
    }
    // id still holds R.id.recycler_online_push, so the message names that resource, as in
    // id/recycler_online_push.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
