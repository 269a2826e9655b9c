/*
 * Field-only bean with no accessors. showInvitationCode is its only int and reads 0 when missing;
 * every other field is a String.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class UserDefaultBean implements Serializable {
    public String close;
    public String content;
    public String enter;
    public String headerImg;
    public String name;
    public String nickname;
    public String show;
    public int showInvitationCode;
    public String title;
}
