package com.calnelio.play.pop;

/**
 * Told of a url a web popup opens.
 */
public interface OnUrlListener {
    void onUrl(String url);
}
