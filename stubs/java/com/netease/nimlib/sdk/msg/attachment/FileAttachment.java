// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk.msg.attachment.FileAttachment): a file (local path, URL once sent).
package com.netease.nimlib.sdk.msg.attachment;

import com.google.gson.Gson;

/**
 * Holds a file's fields; toJson ignores its send flag and writes every field through Gson, the
 * local path included.
 */
public class FileAttachment implements MsgAttachment {
    protected String path;
    protected String url;
    protected long size;
    protected String displayName;
    protected String extension;

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public long getSize() { return size; }

    public void setSize(long size) { this.size = size; }

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    public String getExtension() { return extension; }

    public void setExtension(String extension) { this.extension = extension; }

    @Override
    public String toJson(boolean send) {
        return new Gson().toJson(this);
    }
}
