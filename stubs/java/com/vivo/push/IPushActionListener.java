package com.vivo.push;

/** Stand-in for vivo push's IPushActionListener (vendor jar, not on Maven). */
public interface IPushActionListener {
    void onStateChanged(int state);
}
