package com.calnelio.play.common.popup;

/**
 * A row of a menu popup: its text and the type reported when tapped.
 */
public class RespWindowItem {
    public String name;
    public int type;
}
