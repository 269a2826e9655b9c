/*
 * Finds an image's orientation or its image type by asking each ImageHeaderParser in list order
 * and keeping the first answer other than -1 or UNKNOWN. The public methods accept a
 * ParcelFileDescriptorRewinder, an InputStream or a ByteBuffer, and wrap the work for one parser
 * in a small callback. The private loops c and g run that callback for each parser. Stream inputs
 * are marked once and reset after every parser. Descriptor inputs get a fresh buffered stream per
 * parser over the rewound descriptor.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class d_2 {
    private interface f_2 {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    private interface g_2 {
        ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Each parser reads through its own RecyclableBufferedInputStream, opened on the descriptor
     * just after rewindAndGet, so no parser sees bytes that an earlier one already consumed.
     */
    public static int a(List<ImageHeaderParser> parsers, ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool)
            throws IOException {
        return c(parsers, new f_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    int orientation = parser.getOrientation(is, arrayPool);
                    return orientation;
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    // Rewinding after the close runs even when the parser throws, so the
                    // descriptor is back at the start for the next parser or for the caller.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream yields -1 without consulting any parser.
     */
    public static int b(List<ImageHeaderParser> parsers, InputStream is, ArrayPool arrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        // Every parser consumes bytes, so a stream without mark support is wrapped in a buffered
        // stream that supports mark and reset.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, arrayPool);
        }
        // Keep up to 5 MB marked so every parser can start from the beginning.
        is.mark(5242880);
        final InputStream markedStream = is;
        return c(parsers, new f_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    int orientation = parser.getOrientation(markedStream, arrayPool);
                    return orientation;
                } finally {
                    // Running reset in finally returns the stream to the mark after every parser,
                    // so the next one starts at byte zero; it also runs before a thrown exception
                    // leaves.
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * The first result other than -1 wins; for parsers answering -1, 6 and 3 this returns 6 and
     * never calls the third, and an empty list returns -1.
     */
    private static int c(List<ImageHeaderParser> parsers, f_2 parser) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            int result = parser.a((ImageHeaderParser) parsers.get(i));
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    /**
     * Same per-parser descriptor handling as the orientation variant above, but it asks each
     * parser for getType.
     */
    public static ImageType d(List<ImageHeaderParser> parsers, ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool)
            throws IOException {
        return g(parsers, new g_2() {
            @Override
            public ImageType a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                try {
                    is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    ImageType type = parser.getType(is);
                    return type;
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream yields UNKNOWN; otherwise it follows the same mark, parse and reset sequence
     * as the orientation stream variant.
     */
    public static ImageType e(List<ImageHeaderParser> parsers, InputStream is, ArrayPool arrayPool) throws IOException {
        if (is == null) {
            return ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, arrayPool);
        }
        // Keep up to 5 MB marked so every parser can start from the beginning.
        is.mark(5242880);
        final InputStream markedStream = is;
        return g(parsers, new g_2() {
            @Override
            public ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    ImageType type = parser.getType(markedStream);
                    return type;
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Each parser receives the same buffer, and this method does not reposition it between
     * parsers.
     */
    public static ImageType f(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageType.UNKNOWN;
        }
        return g(parsers, new g_2() {
            @Override
            public ImageType a(ImageHeaderParser parser) throws IOException {
                return parser.getType(buffer);
            }
        });
    }

    /**
     * The first type other than UNKNOWN wins and later parsers are skipped; an empty list returns
     * UNKNOWN.
     */
    private static ImageType g(List<ImageHeaderParser> parsers, g_2 parser) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageType type = parser.a((ImageHeaderParser) parsers.get(i));
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }
}
