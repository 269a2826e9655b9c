// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk.uinfo.model.NimUserInfo): a user's IM profile.
package com.netease.nimlib.sdk.uinfo.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.Map;

/**
 * Unlike the SDK's interface, this stub is a class with public fields; getExtensionMap parses the
 * extension JSON again with Gson on each call and gives null when there is none.
 */
public class NimUserInfo implements Serializable {
    public final String account;
    public String name;
    public String avatar;
    public String signature;
    public String extension;

    public NimUserInfo(String account) {
        this.account = account;
    }

    public String getAccount() { return account; }

    public String getName() { return name; }

    public String getAvatar() { return avatar; }

    public String getSignature() { return signature; }

    public String getExtension() { return extension; }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getExtensionMap() {
        return extension == null ? null : new Gson().fromJson(extension, Map.class);
    }
}
