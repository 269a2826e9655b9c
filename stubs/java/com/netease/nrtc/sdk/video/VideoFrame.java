// Stand-in for NetEase NRTC (com.netease.nrtc.sdk.video.VideoFrame): a raw video frame; no camera runs here, so none arrives,
// but a Buffer over bytes works (rotate only swaps the sides for 90/270, the bytes stay as they are).
package com.netease.nrtc.sdk.video;

public class VideoFrame {
    public interface Buffer {
        int getWidth();

        int getHeight();

        int getFormat();

        void toBytes(byte[] out);

        Buffer rotate(int rotation);

        void release();
    }

    private final Buffer buffer;
    private final int rotation;
    private final long timestampMs;

    public VideoFrame(Buffer buffer, int rotation, long timestampMs) {
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampMs = timestampMs;
    }

    public Buffer getBuffer() { return buffer; }

    public int getRotation() { return rotation; }

    public long getTimestampMs() { return timestampMs; }

    public static Buffer asBuffer(byte[] data, int format, int width, int height) {
        return new Buffer() {
            public int getWidth() { return width; }

            public int getHeight() { return height; }

            public int getFormat() { return format; }

            public void toBytes(byte[] out) { System.arraycopy(data, 0, out, 0, Math.min(data.length, out.length)); }

            public Buffer rotate(int r) { return r % 180 == 0 ? this : asBuffer(data, format, height, width); }

            public void release() { }
        };
    }
}
