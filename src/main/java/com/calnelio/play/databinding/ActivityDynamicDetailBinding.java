/*
 * Holds the 24 views of the dynamic detail layout that have ids, covering the user header, the
 * post text and nine-grid images, the comment list with its refresh layout, and the comment input
 * with its send text. A subclass locates every view and passes it to the constructor, which stores
 * each one in a final public field.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calnelio.play.common.widget.ninegrid.NineGridImageLayout;
import com.coorchice.library.SuperTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Abstract binding for R.layout.activity_dynamic_detail. */
public abstract class ActivityDynamicDetailBinding extends ViewDataBinding {
    @NonNull public final EditText etComment;
    /**
     * Flow is a ConstraintLayout helper that positions the views it references; it draws no
     * content of its own.
     */
    @NonNull public final Flow flowCommentCount;
    @NonNull public final FrameLayout frameLayout;
    @NonNull public final ImageView ivGreetImg;
    @NonNull public final ImageView ivOther;
    @NonNull public final ImageView ivUserIcon;
    @NonNull public final NestedScrollView nestedScrollView;
    /**
     * The app's own nine-grid image layout, in the common widget package.
     */
    @NonNull public final NineGridImageLayout nineGridLayout;
    @NonNull public final RecyclerView recyclerComment;
    /**
     * A third-party pull-to-refresh container, held separately from the comment RecyclerView.
     */
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final TextView tvCommentCount;
    @NonNull public final TextView tvCommentCountTitle;
    @NonNull public final TextView tvCommentSend;
    @NonNull public final TextView tvDynamicText;
    @NonNull public final TextView tvGiftCount;
    @NonNull public final TextView tvReplyComment;
    /**
     * tvReplyCommentTitle and tvReplyCommentTitle1 are two distinct text views.
     */
    @NonNull public final TextView tvReplyCommentTitle;
    @NonNull public final TextView tvReplyCommentTitle1;
    @NonNull public final TextView tvTimeAndDistance;
    /**
     * A SuperTextView from a third-party library rather than a platform TextView.
     */
    @NonNull public final SuperTextView tvToIm;
    @NonNull public final TextView tvUserName;
    @NonNull public final TextView tvUserYearOld;
    @NonNull public final TextView tvVer;
    /**
     * A plain View with no text or image type.
     */
    @NonNull public final View vDivider;

    /**
     * The 24 view parameters are in alphabetical order of field name, matching the fields, so the
     * subclass must pass them in exactly this order.
     */
    protected ActivityDynamicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etComment, Flow flowCommentCount, FrameLayout frameLayout, ImageView ivGreetImg, ImageView ivOther, ImageView ivUserIcon, NestedScrollView nestedScrollView, NineGridImageLayout nineGridLayout, RecyclerView recyclerComment, SmartRefreshLayout refreshLayout, TextView tvCommentCount, TextView tvCommentCountTitle, TextView tvCommentSend, TextView tvDynamicText, TextView tvGiftCount, TextView tvReplyComment, TextView tvReplyCommentTitle, TextView tvReplyCommentTitle1, TextView tvTimeAndDistance, SuperTextView tvToIm, TextView tvUserName, TextView tvUserYearOld, TextView tvVer, View vDivider) {
        // _root and _localFieldCount go straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.etComment = etComment;
        this.flowCommentCount = flowCommentCount;
        this.frameLayout = frameLayout;
        this.ivGreetImg = ivGreetImg;
        this.ivOther = ivOther;
        this.ivUserIcon = ivUserIcon;
        this.nestedScrollView = nestedScrollView;
        this.nineGridLayout = nineGridLayout;
        this.recyclerComment = recyclerComment;
        this.refreshLayout = refreshLayout;
        this.tvCommentCount = tvCommentCount;
        this.tvCommentCountTitle = tvCommentCountTitle;
        this.tvCommentSend = tvCommentSend;
        this.tvDynamicText = tvDynamicText;
        this.tvGiftCount = tvGiftCount;
        this.tvReplyComment = tvReplyComment;
        this.tvReplyCommentTitle = tvReplyCommentTitle;
        this.tvReplyCommentTitle1 = tvReplyCommentTitle1;
        this.tvTimeAndDistance = tvTimeAndDistance;
        this.tvToIm = tvToIm;
        this.tvUserName = tvUserName;
        this.tvUserYearOld = tvUserYearOld;
        this.tvVer = tvVer;
        this.vDivider = vDivider;
    }
}
