package com.calnelio.play.http.ali_oss;

import java.util.HashMap;
import java.util.Map;

/**
 * A local file to upload: its path, its kind ("image", "video", "audio"), and what the caller
 * wants back with it (params, e.g. its position).
 */
public class UpPictureBean<T> {
    public String path;
    public String type;
    public Map<String, Object> params = new HashMap<>();

    public UpPictureBean(String path, String type) {
        this.path = path;
        this.type = type;
    }
}
