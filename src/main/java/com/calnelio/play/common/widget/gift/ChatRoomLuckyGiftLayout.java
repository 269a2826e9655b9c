/*
 * Inflates a layout holding two text rows and an SVGA view. start fills the top row with the sent
 * gift's title and the bottom row with the opened box gift's name, then plays the box's local
 * animation once. When that animation finishes, or at once when there is no local file, the
 * listener is asked to play the gift's animation if the attachment wants it, and is then told to
 * dismiss. clear detaches the callback, stops the animation and empties the rows, so the layout
 * can be started again.
 */
package com.calnelio.play.common.widget.gift;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnelio.play.R;
import com.calnelio.play.common.bean.GiftBean;
import com.calnelio.play.common.widget.svga.SVGADispatcher;
import com.calnelio.play.ui.msg.im.detail.gift.GiftAttachment;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shows a blind-box gift being opened: the gift sent above, the gift it opened to below, and the
 * box animation over both. When the animation ends the listener may play the gift's own
 * animation and then removes this layout.
 */
public class ChatRoomLuckyGiftLayout extends FrameLayout {
    @BindView(R.id.ll_container_top)
    LinearLayout mLlContainerTop;
    @BindView(R.id.ll_container_bottom)
    LinearLayout mLlContainerBottom;
    @BindView(R.id.ll_container)
    RelativeLayout mLlContainer;
    @BindView(R.id.animview)
    SVGAImageView mAnimview;

    /**
     * Optional; with no listener set, the finish step does nothing.
     */
    private OnDismissListener onDismissListener;

    public interface OnDismissListener {
        void onDismiss(int type);

        void playLottieGiftAnim();
    }

    public ChatRoomLuckyGiftLayout(Context context) {
        this(context, null);
    }

    public ChatRoomLuckyGiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_chat_room_lucky_gift, this);
        // Binds the annotated fields after inflation, so they are ready once the constructor
        // returns.
        ButterKnife.bind(this);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Labels are added, not replaced, so call clear between starts or the old labels stay.
     */
    public void start(GiftAttachment attachment) {
        GiftBean.GiftListBean box = attachment.mBoxGiftBean;
        mLlContainer.setVisibility(VISIBLE);
        mLlContainerTop.addView(label(attachment.getGiftTitle()));
        // Without a box gift, the bottom row stays empty and no animation file is looked up.
        if (box != null) {
            mLlContainerBottom.addView(label(box.getName()));
        }
        SVGACallback callback = new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                if (onDismissListener == null) {
                    return;
                }
                // playLottieGiftAnim comes before onDismiss, so the listener can start the gift
                // animation before it handles the dismiss.
                if (attachment.showLottieAnim) {
                    onDismissListener.playLottieGiftAnim();
                }
                onDismissListener.onDismiss(0);
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        };
        mAnimview.setCallback(callback);
        // Only a file already on disk is used; a missing file is not fetched here.
        File file = box == null ? null : SVGAAnimateLoader.getInstance().checkGiftAnimFile(box.getAnimationName());
        if (file != null) {
            // Played once so that the callback's onFinished fires when it ends.
            SVGADispatcher.getInstance().setSVGA(mAnimview, file.getPath(), true);
        } else {
            // No box animation to show: go straight to the gift itself.
            callback.onFinished();
        }
    }

    private TextView label(String text) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.WHITE);
        view.setText(text);
        return view;
    }

    public void clear() {
        if (mAnimview != null) {
            // The callback is removed first, so nothing from the stopped animation reaches the
            // listener.
            mAnimview.setCallback(null);
            mAnimview.stopAnimation(true);
        }
        if (mLlContainerTop != null) {
            mLlContainerTop.removeAllViews();
        }
        if (mLlContainerBottom != null) {
            mLlContainerBottom.removeAllViews();
        }
        if (mLlContainer != null) {
            mLlContainer.setVisibility(View.GONE);
        }
    }
}
