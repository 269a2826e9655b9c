// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk.uinfo.UserService): user profiles kept in memory; updateUserInfo
// changes the logged-in user's profile, NimServerSimulator.putUser adds other users.
package com.netease.nimlib.sdk.uinfo;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServerSimulator;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the SDK's interface, this stub keeps profiles in a public in-memory map. fetchUserInfo
 * returns only accounts already in that map. updateUserInfo fails with RES_EUNEXIST when no one is
 * logged in, stores non-string values as Gson JSON, and drops every field other than name, avatar,
 * signature and extension.
 */
public class UserService {
    public final Map<String, NimUserInfo> users = new HashMap<>();

    public NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> list = new ArrayList<>();
        for (String a : accounts) {
            if (users.containsKey(a)) list.add(users.get(a));
        }
        return NimServerSimulator.result(list, ResponseCode.RES_SUCCESS);
    }

    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        String me = NIMClient.getService(AuthService.class).account;
        if (me == null) return NimServerSimulator.result(null, ResponseCode.RES_EUNEXIST);
        NimUserInfo info = users.get(me);
        if (info == null) users.put(me, info = new NimUserInfo(me));
        for (Map.Entry<UserInfoFieldEnum, Object> e : fields.entrySet()) {
            Object v = e.getValue();
            String s = v == null || v instanceof String ? (String) v : new Gson().toJson(v);
            switch (e.getKey()) {
                case Name: info.name = s; break;
                case AVATAR: info.avatar = s; break;
                case SIGNATURE: info.signature = s; break;
                case EXTEND: info.extension = s; break;
                default: break;
            }
        }
        return NimServerSimulator.result(null, ResponseCode.RES_SUCCESS);
    }
}
