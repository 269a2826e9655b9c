package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for EasyPhotos' album screen: it shows nothing and at once returns the pictures the run
 * named (EasyPhotos.nextResult, else the system property "easyphotos.result"), at most the
 * requested count (0 or less: no limit), or cancels when there are none.
 */
public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_COUNT = "easyphotos.count";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> paths = new ArrayList<>(EasyPhotos.nextResult);
        EasyPhotos.nextResult.clear();
        String property = System.getProperty("easyphotos.result");
        if (paths.isEmpty() && !TextUtils.isEmpty(property)) paths.addAll(Arrays.asList(property.split(",")));
        int count = getIntent().getIntExtra(EXTRA_COUNT, 1);
        ArrayList<Photo> photos = new ArrayList<>();
        for (String path : paths) {
            if (count > 0 && photos.size() == count) break;
            File file = new File(path.trim());
            photos.add(new Photo(file.getName(), Uri.fromFile(file), file.getAbsolutePath()));
        }
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        }
        finish();
    }
}
