/*
 * Abstract data-binding class for the activity_close_youth layout. It holds six non-null view
 * references that a subclass constructor hands in, and it offers static factories that inflate or
 * bind that layout. The inflate overload with three arguments, the inflate overload with one
 * argument and the bind overload with one argument each fetch DataBindingUtil's default component.
 * They then forward to the deprecated overloads that take an explicit component. Those overloads
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_close_youth,
 * so every factory path resolves the same layout id.
 */
package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelio.play.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivityCloseYouthBinding extends ViewDataBinding {
  @NonNull
  public final EditText etConfirmPsw;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final LinearLayout llPsw;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvForgetPsw;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the views are stored exactly as given.
   * A subclass must pass them in this parameter order, or the two EditText fields could silently
   * swap.
   */
  protected ActivityCloseYouthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etConfirmPsw, EditText etPsw, LinearLayout llPsw, MaterialToolbar toolbar,
      TextView tvClose, TextView tvForgetPsw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etConfirmPsw = etConfirmPsw;
    this.etPsw = etPsw;
    this.llPsw = llPsw;
    this.toolbar = toolbar;
    this.tvClose = tvClose;
    this.tvForgetPsw = tvForgetPsw;
  }

  @NonNull
  public static ActivityCloseYouthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCloseYouthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCloseYouthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCloseYouthBinding>inflateInternal(inflater, R.layout.activity_close_youth, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCloseYouthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view comes back detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ActivityCloseYouthBinding>inflateInternal(inflater, R.layout.activity_close_youth, null, false, component);
  }

  @NonNull
  public static ActivityCloseYouthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCloseYouthBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind builds the binding for this layout id from an already
    // inflated view, and the result is cast to this type.
    return (ActivityCloseYouthBinding)bind(component, view, R.layout.activity_close_youth);
  }
}
