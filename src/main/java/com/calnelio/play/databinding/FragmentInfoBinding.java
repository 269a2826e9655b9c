/*
 * Binds the fragment_info layout, a ConstraintLayout root with one RecyclerView at
 * recycler_user_tag, to typed final fields. inflate passes the inflated root to bind, which looks
 * up that id. If the id is found, bind wraps both views in a new instance; if not, it throws a
 * NullPointerException naming the id.
 */
package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerUserTag;

  private FragmentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerUserTag) {
    this.rootView = rootView;
    this.recyclerUserTag = recyclerUserTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent's layout params apply; an attach
    // request with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler_user_tag;
      RecyclerView recyclerUserTag = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerUserTag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // the lookup succeeded.
      return new FragmentInfoBinding((ConstraintLayout) rootView, recyclerUserTag);
    }
    // Reached only through the break, with id still holding R.id.recycler_user_tag, the only id
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
