/*
 * Generic wrapper whose data field holds a payload of the type the user of the class chooses.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class BaseServerPushBean<T> implements Serializable {
    /**
     * Serializing the wrapper works only if the value held here is Serializable too.
     */
    public T data;

    public T getData() {
        return data;
    }
}
