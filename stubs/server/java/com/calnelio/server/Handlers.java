package com.calnelio.server;

import static com.calnelio.server.ServerStandIn.array;
import static com.calnelio.server.ServerStandIn.opt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The server stand-in's calls that read or change its data set, one handler per ApiService method. */
final class Handlers {
    private Handlers() {
    }

    static void register(ServerStandIn s) {
        HomeHandlers.register(s);
        // sign-in: the code sent is the one checked
        s.on("sendVerifySms", o -> {
            if (opt(o, "tel").length() != 11) throw new ServerStandIn.Refusal(1100, "手机号格式不正确");
            s.newSmsCode(opt(o, "tel"));
            return new JsonObject();
        });
        s.on("smsLogin", o -> {
            String code = s.smsCodeSentTo(opt(o, "tel"));
            if (code == null || !code.equals(opt(o, "code"))) throw new ServerStandIn.Refusal(1101, "验证码错误");
            JsonObject me = s.me();
            me.addProperty("phone", opt(o, "tel"));
            JsonObject login = me.deepCopy();
            login.remove("privacy");
            login.remove("blackList");
            login.remove("friends");
            return login;
        });
        s.on("logout", o -> new JsonObject());
        s.on("userAccountCancel", o -> {
            s.me().addProperty("cancelled", "1");
            return new JsonObject();
        });

        // switches: stored under their type and read back by userPrivacyList
        s.on("userAnonymitySetup", o -> {
            if (opt(o, "type").isEmpty()) throw new ServerStandIn.Refusal(1200, "参数错误");
            s.me().getAsJsonObject("privacy").addProperty(opt(o, "type"), opt(o, "openStatus"));
            return new JsonObject();
        });
        s.on("userPrivacyList", o -> s.me().getAsJsonObject("privacy").deepCopy());

        // other users
        s.on("identityIdSearch", o -> {
            JsonArray list = new JsonArray();
            for (JsonElement u : s.data().getAsJsonArray("users")) {
                if (opt(u.getAsJsonObject(), "identityId").equals(opt(o, "identityId"))) list.add(card(u.getAsJsonObject()));
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });
        s.on("addFriendCase", o -> addTo(s, "friends", knownUser(s, opt(o, "friendId"))));
        s.on("addUserBlackListCase", o -> addTo(s, "blackList", knownUser(s, opt(o, "blackUserId"))));
        s.on("delUserBlackListCase", o -> {
            array(s.me(), "blackList").remove(new com.google.gson.JsonPrimitive(opt(o, "blackUserId")));
            return new JsonObject();
        });
        s.on("saveUserLocationCase", o -> {
            s.me().addProperty("city", opt(o, "city"));
            s.me().addProperty("longitude", opt(o, "longitude"));
            s.me().addProperty("latitude", opt(o, "latitude"));
            return new JsonObject();
        });

        // what the app reports
        s.on("operationPoint", o -> {
            array(s.data(), "operationPoints").add(o);
            return new JsonObject();
        });
        s.on("checkMessage", o -> {
            array(s.data(), "messages").add(o);
            return new JsonObject();
        });
    }

    static String knownUser(ServerStandIn s, String userId) throws ServerStandIn.Refusal {
        if (s.user(userId) == null) throw new ServerStandIn.Refusal(1300, "用户不存在");
        return userId;
    }

    static JsonObject addTo(ServerStandIn s, String list, String userId) {
        JsonArray ids = array(s.me(), list);
        if (!ids.contains(new com.google.gson.JsonPrimitive(userId))) ids.add(userId);
        return new JsonObject();
    }

    /** A user as lists show one: id, name, picture. */
    static JsonObject card(JsonObject user) {
        JsonObject card = new JsonObject();
        for (String key : new String[]{"userId", "nickname", "headImg", "age", "sex", "city", "isOnline", "identityId"}) {
            if (user.has(key)) card.add(key, user.get(key));
        }
        return card;
    }
}
