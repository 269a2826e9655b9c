// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum): user-profile fields.
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
    undefined, Name, AVATAR, SIGNATURE, GENDER, EMAIL, BIRTHDAY, MOBILE, EXTEND
}
