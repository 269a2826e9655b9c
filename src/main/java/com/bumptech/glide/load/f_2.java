/*
 * Two-method generic contract mapping a source T plus Options to a boolean or a Resource<Z>.
 */
package com.bumptech.glide.load;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface f_2<T, Z> {
    boolean a(T t, Options options) throws IOException;

    Resource<Z> b(T t, int i, int i2, Options options) throws IOException;
}
