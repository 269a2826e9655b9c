// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk.msg.attachment.ImageAttachment).
package com.netease.nimlib.sdk.msg.attachment;

/**
 * Adds pixel width and height to a file attachment.
 */
public class ImageAttachment extends FileAttachment {
    private int width;
    private int height;

    public int getWidth() { return width; }

    public void setWidth(int width) { this.width = width; }

    public int getHeight() { return height; }

    public void setHeight(int height) { this.height = height; }
}
