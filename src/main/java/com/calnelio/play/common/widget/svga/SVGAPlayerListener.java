package com.calnelio.play.common.widget.svga;

import com.opensource.svgaplayer.SVGAImageView;

/** Result of fetching an SVGA animation file. */
public interface SVGAPlayerListener {
    void onError(int code);

    void onSuccess(SVGAImageView view);
}
