/*
 * Adapts the EasyPhotos image engine to Glide through one lazily created shared instance. The load
 * methods start asynchronous requests that fill an ImageView, while getCacheBitmap blocks until a
 * bitmap of the requested size is decoded.
 */
package com.calnelio.nim.login.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

//使用 Glide 加载和显示图片的实现类
public class GlideImageLoader2 implements ImageEngine {

    private static GlideImageLoader2 instance;

    private GlideImageLoader2() {

    }

    public static GlideImageLoader2 getInstance(){
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed it from each creating one.
        if(instance == null) {
            synchronized (GlideImageLoader2.class) {
                if(instance == null) {
                    instance = new GlideImageLoader2();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView view) {
        Glide.with(context)
                .load(uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    @Override
    public void loadGif(Context context, Uri uri, ImageView view) {
        Glide.with(context)
                .asGif()
                .load(uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view);
    }

    @Override
    public void loadGifAsBitmap(Context context, Uri uri, ImageView view) {
        // asBitmap decodes only the first frame, so a GIF shows as a still image, without the
        // cross-fade.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .into(view);
    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int w, int h) throws Exception {
        // get() waits for the decode and throws if loading fails, so this must not run on the main
        // thread.
        Bitmap out = Glide
                .with(context)
                .asBitmap()
                .load(uri)
                .submit(w, h)
                .get();
        return out;
    }
}
