package com.calnelio.play;

/**
 * Build constants (the Gradle-generated class, written out for the Maven build).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.calnelio.play";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 21002;
    public static final String VERSION_NAME = "2.1.002";
    public static final String QQ_OPENID = "";
}
