package com.calnelio.server;

import static com.calnelio.server.ServerStandIn.array;
import static com.calnelio.server.ServerStandIn.opt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The server stand-in's home-tab calls: the user lists (recommend, nearby, one-key match, fate picks),
 * likes, greetings, the 7-day sign-in, and the home entries (versions, discount, new-user offers).
 */
final class HomeHandlers {
    static final int SIGN_REWARD = 10;
    static final int ONE_CLICK_GIFT = 50;
    static final int ONE_KEY_PRICE = 20;

    private HomeHandlers() {
    }

    static void register(ServerStandIn s) {
        s.on("homePageRecommend", o -> page(s, o, false));
        s.on("nearbyRecommend", o -> page(s, o, true));
        s.on("appBannerCase", o -> {
            JsonObject answer = new JsonObject();
            JsonArray banners = new JsonArray();
            for (JsonElement b : array(s.data(), "banners")) {
                if (opt(b.getAsJsonObject(), "bannerLocation").equals(opt(o, "bannerLocation"))) banners.add(b);
            }
            answer.add("banners", banners);
            return answer;
        });
        s.on("queryUserGreet", o -> {
            array(s.me(), "greeted").add(Handlers.knownUser(s, opt(o, "otherId")));
            return JsonParser.parseString("{\"geet\":{\"geet\":{\"content\":\"你好呀，很高兴认识你\"}},\"img\":\"\"}");
        });
        // online women greet a man: up to count of them, each with her greeting picture and the greeting
        s.on("pushWomanUserNew", o -> {
            JsonArray pushed = new JsonArray();
            for (JsonObject u : others(s, "")) {
                if (pushed.size() == Integer.parseInt(opt(o, "count"))) break;
                if (!"1".equals(opt(u, "isOnline"))) continue;
                JsonObject push = JsonParser.parseString("{\"geet\":{\"content\":\"你好呀，很高兴认识你\"}}").getAsJsonObject();
                push.add("user", Handlers.card(u));
                push.add("img", u.get("greetImgUrl"));
                pushed.add(push);
            }
            JsonObject answer = new JsonObject();
            answer.add("user", pushed);
            return answer;
        });
        s.on("userLuck", o -> {
            JsonArray luck = new JsonArray();
            for (JsonObject u : others(s, "")) {
                if (luck.size() == 6) break;
                JsonObject pick = new JsonObject();
                pick.add("userId", u.get("userId"));
                pick.add("nickname", u.get("nickname"));
                pick.add("headName", u.get("headImg"));
                pick.addProperty("content", "你好，" + opt(u, "nickname") + "，很高兴认识你");
                luck.add(pick);
            }
            JsonObject answer = new JsonObject();
            answer.add("userLuck", luck);
            return answer;
        });
        s.on("userSign", o -> signState(s));
        s.on("userGetSign", o -> {
            JsonObject me = s.me();
            if ("1".equals(opt(me, "signedToday"))) throw new ServerStandIn.Refusal(1400, "今天已签到");
            int day = signedDays(s) + 1;
            if (!String.valueOf(day).equals(opt(o, "day"))) throw new ServerStandIn.Refusal(1401, "签到日期不对");
            me.addProperty("signedDays", day);
            me.addProperty("signedToday", "1");
            me.addProperty("balance", me.get("balance").getAsInt() + SIGN_REWARD * day);
            JsonObject answer = new JsonObject();
            answer.addProperty("signUserNumber", SIGN_REWARD * day + "钻石");
            return answer;
        });
        s.on("initOneKeyVoice", o -> {
            JsonObject me = s.me();
            boolean free = "2".equals(opt(o, "type")) && Integer.parseInt(opt(me, "videoCardNum").isEmpty() ? "0" : opt(me, "videoCardNum")) > 0;
            if (!free && me.get("balance").getAsInt() < ONE_KEY_PRICE) throw new ServerStandIn.Refusal(1402, "余额不足，请先充值");
            JsonArray list = new JsonArray();
            for (JsonObject u : others(s, "")) {
                if ("1".equals(opt(u, "isOnline"))) list.add(row(s, u, 0));
            }
            if (list.size() == 0) throw new ServerStandIn.Refusal(1403, "当前没有空闲的用户，请稍后再试");
            JsonObject answer = new JsonObject();
            answer.add("userList", list);
            // what the call to the first user costs a minute: her price, or nothing on a video card
            answer.addProperty("oneClickVoicePrice", free ? "0" : opt(s.user(opt(list.get(0).getAsJsonObject(), "userId")).getAsJsonObject("charge"), "priceVideo"));
            return answer;
        });
        s.on("acceptOneClickGift", o -> {
            JsonObject me = s.me();
            if (!"1".equals(opt(me, "oneClickGiftTaken"))) {
                me.addProperty("oneClickGiftTaken", "1");
                me.addProperty("balance", me.get("balance").getAsInt() + ONE_CLICK_GIFT);
            }
            return new JsonObject();
        });
        s.on("activityMessage", o -> JsonParser.parseString("{\"activityMap\":{\"id\":\"1\",\"skipUrl\":\"st/page/app/newUser/index.html\"},"
                + "\"action\":{\"isShow\":\"1\",\"diamond\":\"" + ONE_CLICK_GIFT + "\"}}"));
        s.on("appVersions", o -> {
            JsonObject answer = new JsonObject();
            answer.add("appVersions", s.data().getAsJsonObject("replies").has("appVersion")
                    ? s.data().getAsJsonObject("replies").get("appVersion") : new JsonObject());
            return answer;
        });
        s.on("isDiscount", o -> {
            JsonObject discount = new JsonObject();
            discount.addProperty("urlType", "1".equals(opt(s.me(), "isDiscount")) ? "1" : "0");
            JsonObject answer = new JsonObject();
            answer.add("isDiscount", discount);
            return answer;
        });

        // the profile page
        s.on("queryUserInfo", o -> profile(s, Handlers.knownUser(s, opt(o, "otherUserId"))));
        s.on("otherUserInfoCase", o -> {
            JsonObject profile = profile(s, Handlers.knownUser(s, opt(o, "otherUserId")));
            profile.add("userImgs", profile.get("imgList"));
            return profile;
        });
        s.on("visitCase", o -> {
            array(s.me(), "visited").add(Handlers.knownUser(s, opt(o, "visitUserId")));
            return new JsonObject();
        });
        // WeChat on the profile page: the first gift unlocks a number that the user has set; without one, an invitation
        s.on("getWxUnlockGift", o -> {
            JsonObject gift = array(s.data(), "gifts").get(0).getAsJsonObject(), answer = new JsonObject();
            answer.add("giftId", gift.get("id"));
            answer.add("giftName", gift.get("name"));
            answer.add("giftImage", gift.get("image"));
            answer.add("giftPrice", gift.get("price"));
            return answer;
        });
        s.on("openWx", o -> {
            JsonObject u = s.user(Handlers.knownUser(s, opt(o, "otherUserId")));
            if (opt(u, "wechatNo").isEmpty()) throw new ServerStandIn.Refusal(1502, "对方还没有设置微信号");
            Handlers.charge(s, Handlers.gift(s, opt(o, "giftId")).get("price").getAsInt());
            Handlers.addTo(s, "wxUnlocked", opt(o, "otherUserId"));
            JsonObject answer = new JsonObject();
            answer.add("wechatNo", u.get("wechatNo"));
            return answer;
        });
        s.on("inviteSettingWx", o -> Handlers.addTo(s, "wxInvited", Handlers.knownUser(s, opt(o, "otherUserId"))));

        // report
        s.on("complainItemCase", o -> JsonParser.parseString("{\"phone\":\"\",\"complainItems\":[{\"id\":\"1\",\"complainName\":\"色情低俗\"},"
                + "{\"id\":\"2\",\"complainName\":\"诈骗\"},{\"id\":\"3\",\"complainName\":\"辱骂骚扰\"},{\"id\":\"4\",\"complainName\":\"其他\"}]}"));
    }

    /** A profile as the profile page reads it (queryUserInfo's shape), with the signed-in user's like, balance and block state. */
    static JsonObject profile(ServerStandIn s, String userId) {
        JsonObject u = s.user(userId);
        JsonObject map = Handlers.card(u);
        map.addProperty("otherUserId", userId);
        for (String key : new String[]{"desc", "incomeLevel", "costLevel"}) map.add(key, u.get(key));
        map.addProperty("approve", "1");
        map.addProperty("status", "1");
        JsonObject answer = new JsonObject();
        answer.add("otherUserMap", map);
        JsonArray imgs = Handlers.photos(u);
        answer.add("imgList", imgs);
        answer.addProperty("imgNum", imgs.size());
        // the tags under the header (type 7 the ID, 8 the luxury level, 9 the charm level) and the gift wall, each gift counted
        JsonArray items = new JsonArray(), gifts = new JsonArray();
        String[][] tags = {{"7", "ID", opt(u, "identityId")}, {"8", "奢华值", opt(u, "costLevel")}, {"9", "魅力值", opt(u, "incomeLevel")}, {"0", "城市", opt(u, "city")}};
        for (String[] tag : tags) items.add(JsonParser.parseString("{\"type\":" + tag[0] + ",\"item\":\"" + tag[1] + "\",\"value\":\"" + tag[2] + "\"}"));
        answer.add("userInfoItemList", items);
        JsonObject wall = new JsonObject();
        for (JsonElement g : array(u, "receivedGifts")) {
            String id = opt(g.getAsJsonObject(), "giftId");
            if (!wall.has(id)) {
                JsonObject first = g.getAsJsonObject().deepCopy();
                first.addProperty("count", 0);
                wall.add(id, first);
                gifts.add(first);
            }
            JsonObject entry = wall.getAsJsonObject(id);
            entry.addProperty("count", entry.get("count").getAsInt() + g.getAsJsonObject().get("giftNum").getAsInt());
        }
        answer.add("userGiftList", gifts);
        boolean liked = array(s.me(), "likes").contains(u.get("userId"));
        answer.addProperty("like", liked ? "1" : "0");
        JsonObject black = new JsonObject();
        black.addProperty("userBlackStatus", array(s.me(), "blackList").contains(u.get("userId")) ? 1 : 0);
        black.addProperty("otherBlackStatus", 0);
        answer.add("userBlackStatus", black);
        answer.addProperty("userDiamond", s.me().get("balance").getAsInt());
        answer.add("toUserCharge", u.get("charge"));
        answer.addProperty("videoAstrict", 0);
        // the intimacy, call and guard rules come from the same chat-info settings as the call screen's; the guard state from my orders
        JsonObject rules = s.data().getAsJsonObject("replies").getAsJsonObject("userChatInfo");
        for (String key : new String[]{"intimate", "allowDialing", "needFaceDetection", "chatFaceDetection", "userGuardSwitch"}) answer.add(key, rules.get(key));
        answer.addProperty("showText", "对方暂时无法接听视频");
        answer.addProperty("userGuardStatus", array(s.me(), "guarding").contains(u.get("userId")) ? "1" : "0");
        // the voice signature and the video; no payment goes through here, so a video stays locked
        if (u.has("audio")) {
            answer.add("userAudio", u.get("audio"));
            answer.addProperty("autoplay", "0");
        }
        if (u.has("video")) {
            JsonObject video = u.getAsJsonObject("video").deepCopy();
            video.addProperty("viewable", "0");
            answer.add("userVideo", video);
        }
        answer.addProperty("banStatus", "0");
        JsonObject wechat = new JsonObject();
        boolean unlocked = array(s.me(), "wxUnlocked").contains(u.get("userId"));
        wechat.addProperty("switch", "1");
        wechat.addProperty("status", opt(u, "wechatNo").isEmpty() ? "2" : unlocked ? "3" : "1");
        wechat.addProperty("unlockIntimate", 0);
        if (unlocked) wechat.add("wechatNo", u.get("wechatNo"));
        answer.add("userWechat", wechat);
        answer.add("userWechatSwitch", u.get("userWechatSwitch"));
        return answer;
    }

    /** A page of the users the signed-in user may meet (the other sex), optionally within an age range "18-25". */
    static JsonObject page(ServerStandIn s, JsonObject o, boolean nearby) {
        java.util.List<JsonObject> users = others(s, opt(o, "age"));
        int start = opt(o, "start").isEmpty() ? 0 : Integer.parseInt(opt(o, "start"));
        int rows = opt(o, "rows").isEmpty() ? 30 : Integer.parseInt(opt(o, "rows"));
        JsonArray list = new JsonArray();
        for (int i = start; i < Math.min(users.size(), start + rows); i++) {
            list.add(row(s, users.get(i), nearby ? distance(users.get(i), o, i) : -1));
        }
        JsonObject answer = new JsonObject();
        answer.add("userList", list);
        return answer;
    }

    static java.util.List<JsonObject> others(ServerStandIn s, String ageRange) {
        String mySex = opt(s.me(), "sex");
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : s.data().getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (opt(u, "sex").equals(mySex)) continue;
            if (array(s.me(), "blackList").contains(u.get("userId"))) continue;
            if (!ageRange.isEmpty()) {
                String[] range = ageRange.split("-");
                int age = Integer.parseInt(opt(u, "age"));
                if (age < Integer.parseInt(range[0]) || age > Integer.parseInt(range[1])) continue;
            }
            list.add(u);
        }
        return list;
    }

    /** A user as the home lists show one, with the signed-in user's like. */
    static JsonObject row(ServerStandIn s, JsonObject u, double km) {
        JsonObject row = Handlers.card(u);
        row.addProperty("stature", u.has("stature") ? opt(u, "stature") : "165");
        boolean liked = array(s.me(), "likes").contains(u.get("userId"));
        row.addProperty("like", liked ? "1" : "0");
        row.addProperty("likeCount", (u.has("likeCount") ? u.get("likeCount").getAsInt() : 0) + (liked ? 1 : 0));
        row.addProperty("greet", array(s.me(), "greeted").contains(u.get("userId")) ? "2" : "1");
        if (km >= 0) {
            JsonObject distance = new JsonObject();
            distance.addProperty("value", km);
            distance.addProperty("unit", "km");
            row.add("distance", distance);
        }
        return row;
    }

    /** Kilometres from the asking position to the user's (haversine), or a stand-in spread when either is unknown. */
    static double distance(JsonObject u, JsonObject o, int index) {
        String lon = opt(o, "longitude"), lat = opt(o, "latitude");
        if (!u.has("longitude") || lon.isEmpty() || "0".equals(lon)) return 0.5 * (index + 1);
        double la1 = Math.toRadians(Double.parseDouble(lat)), la2 = Math.toRadians(u.get("latitude").getAsDouble());
        double dLa = la2 - la1, dLo = Math.toRadians(u.get("longitude").getAsDouble() - Double.parseDouble(lon));
        double a = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static int signedDays(ServerStandIn s) {
        return s.me().has("signedDays") ? s.me().get("signedDays").getAsInt() : 0;
    }

    /** The sign-in grid: day is the day to sign next (or today's, once signed); flag "1" signed, "2" not yet. */
    static JsonObject signState(ServerStandIn s) {
        int signed = signedDays(s);
        boolean today = "1".equals(opt(s.me(), "signedToday"));
        JsonArray signs = new JsonArray();
        for (int d = 1; d <= 7; d++) {
            JsonObject sign = new JsonObject();
            sign.addProperty("day", d);
            sign.addProperty("flag", d <= signed ? "1" : "2");
            signs.add(sign);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("day", Math.min(7, today ? signed : signed + 1));
        answer.add("signs", signs);
        return answer;
    }
}
