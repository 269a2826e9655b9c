/*
 * Maps each animation name to a file in a gift_anim folder under the app's files directory, keyed
 * by the last path segment of the name. checkGiftAnimFile reports a usable local copy.
 * downloadGiftFile fetches the name's URL with OkHttp on a new thread, writes it to a .part file,
 * renames it into place and reports the result on the main thread.
 */
package com.calnelio.play.common.widget.gift;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calnelio.play.AppContext;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.common.widget.svga.SVGAPlayerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Keeps the blind-box animation files under the app's files and fetches the missing ones. */
public class SVGAAnimateLoader {
    private static SVGAAnimateLoader instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized SVGAAnimateLoader getInstance() {
        if (instance == null) {
            instance = new SVGAAnimateLoader();
        }
        return instance;
    }

    /**
     * Creates the folder on demand; for "a/b/box.svga" the file is gift_anim/box.svga, and a name
     * with no slash is used whole.
     */
    private File fileOf(String name) {
        File dir = new File(AppContext.context().getFilesDir(), "gift_anim");
        dir.mkdirs();
        return new File(dir, name.substring(name.lastIndexOf('/') + 1));
    }

    /** The local file of the animation, or null while it has not been fetched. */
    public File checkGiftAnimFile(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        File file = fileOf(name);
        // An empty file counts as missing.
        return file.isFile() && file.length() > 0 ? file : null;
    }

    public void downloadGiftFile(String name, SVGAPlayerListener listener) {
        if (TextUtils.isEmpty(name)) {
            // An empty name fails at once, on the caller's thread, with code -1.
            listener.onError(-1);
            return;
        }
        File target = fileOf(name);
        new Thread(() -> {
            Request request = new Request.Builder().url(StringUtils.getAliImageUrl(name, "")).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    // The status is read here because the posted lambda runs after
                    // try-with-resources has closed the response.
                    int code = response.code();
                    mainHandler.post(() -> listener.onError(code));
                    return;
                }
                // The download goes to a side file first, so checkGiftAnimFile does not see a
                // half-written target.
                File part = new File(target.getPath() + ".part");
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                part.renameTo(target);
                mainHandler.post(() -> listener.onSuccess(null));
            } catch (IOException | IllegalArgumentException e) {
                // Network failures and URL-building failures both report -1.
                mainHandler.post(() -> listener.onError(-1));
            }
        }).start();
    }
}
