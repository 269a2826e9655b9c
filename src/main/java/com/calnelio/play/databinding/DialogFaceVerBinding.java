/*
 * Declares the data binding type for the dialog_face_ver layout, holding its root ConstraintLayout
 * and six child views, one of them a video surface renderer type from an imported SDK. The class
 * is abstract; inflateInternal and the three-argument bind map the layout ID to a concrete
 * subclass through the data binding library. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and those taking one are deprecated.
 */
package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnelio.play.R;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;

public abstract class DialogFaceVerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final CheckBox checkboxCall;

  @NonNull
  public final AVChatSurfaceViewRenderer fuBaseGlSurface;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected DialogFaceVerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout background, Button btnCall, CheckBox checkboxCall,
      AVChatSurfaceViewRenderer fuBaseGlSurface, ImageView ivClose, TextView tvTitle,
      View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnCall = btnCall;
    this.checkboxCall = checkboxCall;
    this.fuBaseGlSurface = fuBaseGlSurface;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @NonNull
  public static DialogFaceVerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFaceVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the library picks the binding class registered
    // for dialog_face_ver.
    return ViewDataBinding.<DialogFaceVerBinding>inflateInternal(inflater, R.layout.dialog_face_ver, null, false, component);
  }

  @NonNull
  public static DialogFaceVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFaceVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same path as the overload above, but lets the caller choose the parent and whether the
    // inflated view is attached to it.
    return ViewDataBinding.<DialogFaceVerBinding>inflateInternal(inflater, R.layout.dialog_face_ver, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFaceVerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFaceVerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the data binding library mapping R.layout.dialog_face_ver to a subclass
    // of this type.
    return (DialogFaceVerBinding)bind(component, view, R.layout.dialog_face_ver);
  }
}
