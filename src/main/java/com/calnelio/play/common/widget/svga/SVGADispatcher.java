/*
 * Decodes an SVGA animation with SVGAParser and starts it on the view once decoding completes. The
 * source is read from a local file when it names an existing file, and is otherwise treated as a
 * URL.
 */
package com.calnelio.play.common.widget.svga;

import android.text.TextUtils;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;

/** Plays an SVGA animation, from a local file or a URL, on an SVGAImageView. */
public class SVGADispatcher {
    private static SVGADispatcher instance;

    public static synchronized SVGADispatcher getInstance() {
        if (instance == null) {
            instance = new SVGADispatcher();
        }
        return instance;
    }

    /**
     * @param once play the animation a single time, so the view's callback hears when it has
     *             finished
     */
    public void setSVGA(SVGAImageView view, String source, boolean once) {
        // A null view or an empty source returns without touching the view.
        if (view == null || TextUtils.isEmpty(source)) {
            return;
        }
        // On a decode error, nothing is started and no view callback is called.
        SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                view.setVideoItem(videoItem);
                if (once) {
                    // One loop lets the view's finish callback fire; 0 makes the SVGA player
                    // repeat without end.
                    view.setLoops(1);
                } else {
                    view.setLoops(0);
                }
                view.startAnimation();
            }

            @Override
            public void onError() {
            }
        };
        SVGAParser parser = new SVGAParser(view.getContext());
        File file = new File(source);
        try {
            // A path that is not an existing file goes to the URL branch; a plain path there
            // throws MalformedURLException, which is only printed.
            if (file.isFile()) {
                // The source string doubles as the parser's cache key.
                parser.decodeFromInputStream(new FileInputStream(file), source, completion, true);
            } else {
                parser.decodeFromURL(new URL(source), completion);
            }
        } catch (FileNotFoundException | MalformedURLException e) {
            e.printStackTrace();
        }
    }
}
