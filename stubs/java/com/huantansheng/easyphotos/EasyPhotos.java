package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EasyPhotos (JitPack com.github.HuanTanSheng:EasyPhotos; no album or camera here).
 * The album and the camera both return, as the user's pick, the files a run names: the paths in
 * {@link #nextResult}, else in the system property "easyphotos.result" (comma-separated); with
 * none, the pick is cancelled.
 */
public class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /** Paths of the pictures the next album or camera run returns. */
    public static final List<String> nextResult = new ArrayList<>();

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity);
    }

    public static AlbumBuilder createCamera(Activity activity, boolean useWidth) {
        return new AlbumBuilder(activity);
    }
}
