package com.snail.antifake.jni;

import android.content.Context;

/** Stand-in for antifake's EmulatorDetectUtil (JitPack only; a JNI check): this is not an emulator. */
public class EmulatorDetectUtil {
    public static boolean isEmulator(Context context) {
        return false;
    }
}
