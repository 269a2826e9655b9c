package com.calnelio.play.http;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/** Where uploads go in the OSS bucket: a folder per user and day, a unique name per file. */
public class NetConfig {

    /** "app/&lt;userId&gt;/&lt;yyyyMMdd&gt;/" for the signed-in user and today. */
    public static String createOSSFileDir() {
        return "app/" + NetInfoProvider.getUserId() + "/" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + "/";
    }

    /** A new unique file name with the given extension. */
    public static String createOSSFileName(String extension) {
        return UUID.randomUUID().toString().replace("-", "") + "." + extension;
    }
}
