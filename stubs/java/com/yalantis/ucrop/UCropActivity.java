/*
 * Crops with no screen at all, unlike uCrop's interactive crop activity: with a 1:1 ratio, a
 * 4000×3000 picture keeps its centre 3000×3000.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's crop screen: no UI; it crops the centre of the input picture to the
 * requested aspect ratio, scales it down to the maximum size, writes it as JPEG to the output Uri
 * and returns RESULT_OK (a picture it cannot decode is copied as is; an unreadable one cancels).
 */
public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            File out = new File(output.getPath());
            if (out.getParentFile() != null) out.getParentFile().mkdirs();
            Bitmap bitmap = BitmapFactory.decodeFile(input.getPath());
            if (bitmap == null) {
                copy(new File(input.getPath()), out);
            } else {
                float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
                float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
                int width = bitmap.getWidth(), height = bitmap.getHeight();
                if (ratioX > 0 && ratioY > 0) {
                    width = Math.min(width, Math.round(height * ratioX / ratioY));
                    height = Math.min(height, Math.round(width * ratioY / ratioX));
                }
                Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
                int maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
                if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
                    float scale = Math.min((float) maxX / width, (float) maxY / height);
                    cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException | RuntimeException e) {
            // uCrop reports a failed crop with its RESULT_ERROR code and an error extra; here any
            // failure comes back as RESULT_CANCELED.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream os = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) os.write(buffer, 0, n);
        }
    }
}
