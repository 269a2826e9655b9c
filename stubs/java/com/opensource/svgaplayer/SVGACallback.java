package com.opensource.svgaplayer;

/** Stand-in for SVGAPlayer's SVGACallback (com.github.yyued:SVGAPlayer-Android, JitPack only). */
public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
