package com.calnelio.play.common.glide;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.calnelio.play.common.utils.ContextChecker;

/**
 * Image loading on Glide: plain, with rounded corners (dp) or as a circle.
 */
public class GlideImageLoader {

    private static boolean usable(Context context, ImageView view) {
        return view != null && ContextChecker.check(context);
    }

    public static void load(Context context, String url, ImageView view) {
        if (!usable(context, view)) return;
        Glide.with(context).load(url).into(view);
    }

    public static void load(Context context, int resId, ImageView view) {
        if (!usable(context, view)) return;
        Glide.with(context).load(resId).into(view);
    }

    public static void load(Context context, String url, ImageView view, int radiusDp) {
        if (!usable(context, view)) return;
        int px = (int) (radiusDp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(Math.max(1, px))).into(view);
    }

    public static void loadAdapterCircle(Context context, String url, ImageView view) {
        if (!usable(context, view)) return;
        Glide.with(context).load(url).transform(new CircleCrop()).into(view);
    }

    public static void loadAdapterCircle(Context context, int resId, ImageView view) {
        if (!usable(context, view)) return;
        Glide.with(context).load(resId).transform(new CircleCrop()).into(view);
    }
}
