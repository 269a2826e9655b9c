/*
 * Wires PictureVerActivity to its layout in the ButterKnife style. The constructor looks up each
 * view under a source view, which is the window's decor view by default. It assigns the annotated
 * fields and attaches DebouncingOnClickListener instances that forward clicks to target.onClick.
 * unbind undoes all of this in reverse, clearing the fields and listeners before calling the
 * superclass.
 */
package com.calnelio.play.ui.mine.certification.picture;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnelio.play.R;
import com.calnelio.play.common.base.ToolbarActivity_ViewBinding;

public class PictureVerActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  /**
   * Holds the activity while bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PictureVerActivity target;

  /**
   * Each of these keeps a view with a click listener so that unbind can remove that listener
   * later.
   */
  private View ivNormalImgView;
  private View ivAddPictureView;
  private View btnCommitView;
  private View cbAgreementView;
  private View tv3View;
  private View tvNormalView;

  public PictureVerActivity_ViewBinding(PictureVerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PictureVerActivity_ViewBinding(final PictureVerActivity target, View source) {
    // The superclass binds the toolbar views first, using the same source view.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.iv_normal_img2, "field 'ivNormalImg' and method 'onClick'");
    target.ivNormalImg = Utils.castView(view, R.id.iv_normal_img2, "field 'ivNormalImg'", ImageView.class);
    ivNormalImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_picture, "field 'ivAddPicture' and method 'onClick'");
    target.ivAddPicture = Utils.castView(view, R.id.iv_add_picture, "field 'ivAddPicture'", ImageView.class);
    ivAddPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll view is bound as a field only and gets no click listener.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.cb_agreement, "field 'cb_agreement' and method 'onClick'");
    target.cb_agreement = Utils.castView(view, R.id.cb_agreement, "field 'cb_agreement'", ImageView.class);
    cbAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv3 and tv_normal only forward clicks. Their views are kept just so unbind can detach the
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv3, "method 'onClick'");
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normal, "method 'onClick'");
    tvNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PictureVerActivity target = this.target;
    // A second unbind throws instead of clearing fields that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNormalImg = null;
    target.ivAddPicture = null;
    target.btnCommit = null;
    target.scrollView = null;
    target.cb_agreement = null;

    ivNormalImgView.setOnClickListener(null);
    ivNormalImgView = null;
    ivAddPictureView.setOnClickListener(null);
    ivAddPictureView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    cbAgreementView.setOnClickListener(null);
    cbAgreementView = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tvNormalView.setOnClickListener(null);
    tvNormalView = null;

    // The superclass is unbound last, after this class has released its own views.
    super.unbind();
  }
}
