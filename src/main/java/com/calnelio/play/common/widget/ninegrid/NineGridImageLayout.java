/*
 * A nine-grid image layout that loads each image with Glide and passes image clicks to an optional
 * listener. A single image is sized from its real bitmap dimensions relative to the parent width.
 * When publish mode is set, that single image is instead loaded straight into the view, like the
 * grid images.
 */
package com.calnelio.play.common.widget.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.calnelio.play.common.glide.GlideImageLoader;
import com.calnelio.play.common.widget.RadiusImageView;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class NineGridImageLayout extends NineGridLayout {

    /**
     * A single image taller than three times its width is treated as a long vertical image.
     */
    protected static final int MAX_W_H_RATIO = 3;
    private OnImgClickListener mOnImgClickListener;
    private boolean isPublish=false;

    public NineGridImageLayout(Context context) {
        super(context);
    }

    public NineGridImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void displayImage(RadiusImageView imageView, String url) {
        GlideImageLoader.load(mContext,url,imageView);
    }

    @Override
    protected boolean displayOneImage(final RadiusImageView imageView, String url, final int parentWidth) {
        // Publish mode skips measuring and returns true; the normal path returns false and applies
        // the size and bitmap later, in the Glide callback.
        if (isPublish){
            GlideImageLoader.load(mContext,url,imageView);
            return true;
        }
        try {
            Glide.with(mContext)
                    .asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(Drawable placeholder) {

                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> arg1) {
                    int w = resource.getWidth();
                    int h = resource.getHeight();
                    Log.e("image", "width:"+w+"    height:"+h);
                    int newW;
                    int newH;
                    // Example with parentWidth 900: a 100x400 image gives newW 450 and newH 750, a
                    // fixed 5:3 height-to-width box.
                    if (h > w * MAX_W_H_RATIO) {//h:w = 5:3     图片竖向长图
                        newW = parentWidth / 2;
                        newH = newW * 5 / 3;
                    } else if (h < w) {
                        if (w < parentWidth) {
                            newW = w;
                        } else {
                            newW = parentWidth / 3 * 2;
                        }
                        if (w < parentWidth) {
                            newH = h;
                        } else {
                            newH = newW / 3 * 2;
                        }
                    } else {
                        // Square or moderately tall images take half the parent width and keep
                        // their aspect ratio; for example, 400x600 with parentWidth 900 gives
                        // 450x675.
                        newW = parentWidth / 2;
                        newH = newW * h / w;
                    }
                    Log.e("image", "width:"+newW+"    height:"+newH);
                    setOneImageLayoutParams(imageView, newW, newH);
                    imageView.setImageBitmap(resource);
                }
            });
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    protected void onClickImage(View v, int i, String url, List<String> urlList) {
        if (mOnImgClickListener!=null){
            mOnImgClickListener.onClick(v,i,url);
        }
    }
    public interface OnImgClickListener { //定义监听接口
        void onClick(View v, int position, String url);
    }


    public void setOnImgClickListener(OnImgClickListener onImgClickListener){
        mOnImgClickListener=onImgClickListener;
    }

    @Override
    public void setPublish(boolean publish) {
        isPublish = publish;
        super.setPublish(publish);
    }
}
