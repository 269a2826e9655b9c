/*
 * Holds one long expire value, readable through the field or the getter; it reads 0 when never
 * set.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class OssInfoBean implements Serializable {
    public long expire;

    public long getExpire() {
        return expire;
    }
}
