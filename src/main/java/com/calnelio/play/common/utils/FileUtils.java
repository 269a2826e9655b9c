package com.calnelio.play.common.utils;

/**
 * File name helpers.
 */
public class FileUtils {

    /** The extension of the file a path or URL names, without the dot and without any query or fragment; "" if none. */
    public static String getFileExtensionFromUrl(String url) {
        if (url == null) return "";
        int end = url.length();
        int query = url.indexOf('?');
        if (query >= 0) end = query;
        int fragment = url.indexOf('#');
        if (fragment >= 0 && fragment < end) end = fragment;
        String name = url.substring(url.lastIndexOf('/', end - 1) + 1, end);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
