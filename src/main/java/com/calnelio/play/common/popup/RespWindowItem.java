package com.calnelio.play.common.popup;

/**
 * A row of a menu popup: its text, the type reported when tapped, and a value it carries.
 */
public class RespWindowItem {
    public String name;
    public int type;
    public long tag;

    public RespWindowItem() {
    }

    public RespWindowItem(String name, int type, long tag) {
        this.name = name;
        this.type = type;
        this.tag = tag;
    }
}
