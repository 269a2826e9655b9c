/*
 * Holds a single crystal value as a string, readable through the field or the getter.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class DiamondToBean implements Serializable {
    public String crystal;

    public String getCrystal() {
        return crystal;
    }
}
