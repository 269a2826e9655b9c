/*
 * Registers one lambda per call name on the ServerStandIn; each reads the request object o and the
 * signed-in record from s.me(), changes s.data() in place, and returns a JSON answer or throws
 * Refusal with a code and a message. smsLogin and bindTel accept only the code that sendVerifySms
 * last stored for that number. Balance changes go through charge, which refuses with 2001 before
 * touching the balance when the cost exceeds it, so a refused giveGift or sendText leaves the
 * balance unchanged. Handlers such as giveGift and chatInfo first check the other user with
 * knownUser, which refuses with 1300. Lists reuse card, which copies only the profile keys a user
 * has, and page, which slices rows entries from start: start 2 and rows 3 on four entries give the
 * last two. HomeHandlers and MineHandlers register their calls last.
 */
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
            JsonObject login = s.data().getAsJsonObject("login").deepCopy();
            // a number other than the account's own is a new account: it completes its profile first
            if (!opt(me, "phone").equals(opt(o, "tel"))) {
                login.addProperty("userInfoKey", "2");
                login.addProperty("isRegister", "1");
            }
            me.addProperty("phone", opt(o, "tel"));
            // an account the record flags locked is answered with its lock and the reason
            if ("1".equals(opt(me, "lockStatus"))) for (String key : new String[]{"lockStatus", "lockTime", "remark"}) login.add(key, me.get(key));
            for (String key : new String[]{"userId", "tk", "imPwd", "identityId", "sex", "age", "headImg"}) login.add(key, me.get(key));
            login.add("nickName", me.get("nickname"));
            login.add("diamond", me.get("balance"));
            return login;
        });
        s.on("bindTel", o -> {
            String code = s.smsCodeSentTo(opt(o, "tel"));
            if (code == null || !code.equals(opt(o, "code"))) throw new ServerStandIn.Refusal(1101, "验证码错误");
            s.me().addProperty("phone", opt(o, "tel"));
            return new JsonObject();
        });
        for (String way : new String[]{"oneKeyLogin", "yiDunOneKeyLogin", "apiThirdLogin"}) {
            s.on(way, o -> {
                throw new ServerStandIn.Refusal(1102, "该登录方式暂不可用");
            });
        }
        s.on("randomNickname", o -> {
            JsonArray names = s.data().getAsJsonArray("nicknames");
            JsonObject answer = new JsonObject();
            answer.add("randomNickname", names.get(new java.util.Random().nextInt(names.size())));
            return answer;
        });
        s.on("firstUpdateUserInfoCase", o -> {
            for (String key : new String[]{"headImg", "sex", "age", "birthday"}) s.me().addProperty(key, opt(o, key));
            s.me().addProperty("nickname", opt(o, "nickName"));
            JsonObject answer = new JsonObject();
            answer.add("nickName", s.me().get("nickname"));
            answer.add("headImg", s.me().get("headImg"));
            answer.addProperty("diamond", s.me().get("balance").getAsString());
            answer.addProperty("oneClickGift", "0");
            answer.addProperty("videoCardNum", "0");
            return answer;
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
        s.on("queryConfigure", o -> {
            JsonObject answer = s.data().getAsJsonObject("replies").getAsJsonObject("queryConfigure").deepCopy();
            answer.add("privacySetup", s.me().getAsJsonObject("privacy").deepCopy());
            return answer;
        });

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
        s.on("userGuardOrder", o -> addTo(s, "guarding", knownUser(s, opt(o, "toUserId"))));
        s.on("addLike", o -> {
            JsonArray likes = array(s.me(), "likes");
            com.google.gson.JsonPrimitive id = new com.google.gson.JsonPrimitive(knownUser(s, opt(o, "likeUserId")));
            JsonArray likedBy = array(s.user(id.getAsString()), "likedBy");
            likes.remove(id);
            likedBy.remove(s.me().get("userId"));
            if ("1".equals(opt(o, "like"))) {
                likes.add(id);
                likedBy.add(s.me().get("userId"));
            }
            return new JsonObject();
        });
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

        s.on("addFriendList", o -> {
            JsonObject answer = new JsonObject();
            answer.add("userAddFriendList", page(array(s.data(), "friendRequests"), o));
            return answer;
        });
        s.on("checkFriendCase", o -> {
            JsonArray requests = array(s.data(), "friendRequests");
            for (int i = 0; i < requests.size(); i++) {
                JsonObject request = requests.get(i).getAsJsonObject();
                if (opt(request, "id").equals(opt(o, "id"))) {
                    requests.remove(i);
                    if ("1".equals(opt(o, "friendType"))) addTo(s, "friends", opt(request, "userId"));
                    return new JsonObject();
                }
            }
            throw new ServerStandIn.Refusal(1301, "好友申请不存在");
        });
        s.on("userBlackListCase", o -> {
            JsonArray cards = new JsonArray();
            for (JsonElement id : array(s.me(), "blackList")) cards.add(card(s.user(id.getAsString())));
            JsonObject answer = new JsonObject();
            answer.add("list", page(cards, o));
            return answer;
        });
        // withdrawal applications of the signed-in user, newest first, a page at a time
        s.on("userIncomeApplyListCase", o -> {
            JsonObject answer = new JsonObject();
            answer.add("list", page(array(s.me(), "withdrawals"), o));
            return answer;
        });

        // balance: gifts and paid messages lower it
        s.on("giftList", o -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("diamond", s.me().get("balance").getAsInt());
            answer.add("giftList", s.data().getAsJsonArray("gifts").deepCopy());
            return answer;
        });
        s.on("giveGift", o -> {
            JsonObject gift = gift(s, opt(o, "giftId"));
            JsonObject to = s.user(knownUser(s, opt(o, "toUserId")));
            int count = opt(o, "giftCount").isEmpty() ? 1 : Integer.parseInt(opt(o, "giftCount"));
            charge(s, gift.get("price").getAsInt() * count);
            JsonObject received = new JsonObject();
            received.add("giftId", gift.get("id"));
            received.add("name", gift.get("name"));
            received.add("image", gift.get("image"));
            received.addProperty("giftNum", count);
            received.add("fromUserId", s.me().get("userId"));
            array(to, "receivedGifts").add(received);
            JsonObject answer = new JsonObject();
            answer.addProperty("diamond", s.me().get("balance").getAsInt());
            return answer;
        });
        s.on("diamondAndCharge", o -> {
            JsonObject to = s.user(knownUser(s, opt(o, "toUserId")));
            JsonObject answer = new JsonObject();
            answer.addProperty("userDiamond", s.me().get("balance").getAsInt());
            answer.add("userCharge", to.get("charge"));
            answer.add("toUserCharge", to.get("charge"));
            // a balance below the other's price opens the in-call recharge offer (chatRecharge)
            if (s.me().get("balance").getAsInt() < to.getAsJsonObject("charge").get("priceVideo").getAsInt()) answer.addProperty("rechargeSwitch", "1");
            return answer;
        });
        s.on("rechargeInfo", o -> recharges(s));
        s.on("chatRechargeList", o -> recharges(s));
        // an Alipay order for the chosen offer, kept with the user; its order string asks for the amount
        s.on("doDiamondRechargeAli", o -> {
            JsonArray orders = array(s.me(), "rechargeOrders");
            orders.add(o.deepCopy());
            JsonObject data = new JsonObject();
            data.addProperty("payStr", "out_trade_no=" + orders.size() + "&total_amount=" + opt(o, "rechargeMoney"));
            JsonObject answer = new JsonObject();
            answer.add("data", data);
            return answer;
        });
        s.on("userAllowDialing", o -> {
            knownUser(s, opt(o, "toUserId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("allowDialing", "1");
            answer.addProperty("needFaceDetection", "0");
            answer.addProperty("showText", "");
            return answer;
        });
        s.on("queryUserTotal", o -> {
            JsonObject to = s.user(knownUser(s, opt(o, "toUserId")));
            JsonObject answer = new JsonObject();
            answer.addProperty("needFaceDetection", "0");
            answer.addProperty("newUserTextPrice", s.data().get("textPrice").getAsString());
            answer.add("newUserVideoPrice", to.getAsJsonObject("charge").get("priceVideo"));
            answer.add("newUserVoicePrice", to.getAsJsonObject("charge").get("priceVideo"));
            answer.add("toUserCharge", to.get("charge"));
            answer.addProperty("totalCost", "0");
            answer.addProperty("userCostDiscountsMin", "0");
            return answer;
        });
        s.on("userImgsCase", o -> {
            JsonObject answer = new JsonObject();
            answer.add("imgs", photos(s.user(knownUser(s, opt(o, "toUserId")))));
            return answer;
        });
        s.on("onlineUserListInitNew", o -> {
            JsonArray users = new JsonArray();
            for (JsonElement e : s.data().getAsJsonArray("users")) {
                if (!"1".equals(opt(e.getAsJsonObject(), "isOnline"))) continue;
                JsonObject card = card(e.getAsJsonObject());
                card.addProperty("recharge", 0);
                card.addProperty("send", false);
                users.add(card);
            }
            JsonObject answer = new JsonObject();
            answer.add("userList", users);
            return answer;
        });
        s.on("intimateFriendList", o -> {
            JsonArray friends = new JsonArray();
            for (JsonElement id : array(s.me(), "friends")) {
                JsonObject friend = card(s.user(id.getAsString()));
                friend.addProperty("intimate", "0");
                friends.add(friend);
            }
            JsonObject answer = new JsonObject();
            answer.add("intimateFriendList", friends);
            answer.addProperty("queryDate", opt(o, "queryDate"));
            return answer;
        });
        s.on("likeMeUserList", o -> likeList(s, true));
        s.on("myLikeUserList", o -> likeList(s, false));
        s.on("queryUserInfoChat", o -> chatInfo(s, o));
        s.on("queryWomanUserInfoChat", o -> chatInfo(s, o));
        s.on("userCallInfo", o -> chatInfo(s, o));
        s.on("userChatInfo", o -> {
            JsonObject to = s.user(knownUser(s, opt(o, "toUserId")));
            JsonObject answer = s.data().getAsJsonObject("replies").getAsJsonObject("userChatInfo").deepCopy();
            answer.addProperty("userDiamond", s.me().get("balance").getAsInt());
            answer.add("userCharge", to.get("charge"));
            answer.add("toUserCharge", s.me().get("charge"));
            answer.addProperty("friendStatus", array(s.me(), "friends").contains(to.get("userId")) ? "1" : "0");
            JsonArray info = new JsonArray();
            info.add(card(to));
            answer.add("userInfo", info);
            return answer;
        });
        s.on("diamondToCrystal", o -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("crystal", opt(o, "diamond"));
            return answer;
        });
        s.on("textChargeCase", o -> sendText(s, o));
        s.on("textChargeCase2", o -> sendText(s, o));

        // what the app reports
        s.on("operationPoint", o -> {
            array(s.data(), "operationPoints").add(o);
            return new JsonObject();
        });
        s.on("userComplain", o -> {
            array(s.data(), "complaints").add(o);
            return new JsonObject();
        });
        s.on("checkMessage", o -> {
            array(s.data(), "messages").add(o);
            return new JsonObject();
        });
        // the home tab and the profile page (their lists answer from the viewer's side)
        HomeHandlers.register(s);
        MineHandlers.register(s);
    }

    /** A user's photos as the app's picture beans read them: one {"imgUrl"} each. */
    static JsonArray photos(JsonObject user) {
        JsonArray imgs = new JsonArray();
        for (JsonElement url : array(user, "imgs")) {
            JsonObject img = new JsonObject();
            img.add("imgUrl", url);
            imgs.add(img);
        }
        return imgs;
    }

    static JsonObject recharges(ServerStandIn s) {
        JsonObject answer = new JsonObject();
        answer.add("diamond", s.me().get("balance"));
        answer.add("rechargeList", s.data().getAsJsonArray("rechargeList").deepCopy());
        return answer;
    }

    /** Users who like the signed-in user, or whom the signed-in user likes. */
    static JsonObject likeList(ServerStandIn s, boolean likeMe) {
        JsonArray users = new JsonArray();
        for (JsonElement e : s.data().getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            boolean liked = likeMe ? array(s.me(), "likedBy").contains(u.get("userId")) : array(s.me(), "likes").contains(u.get("userId"));
            if (liked) users.add(card(u));
        }
        JsonObject answer = new JsonObject();
        answer.add("list", users);
        return answer;
    }

    /** What a chat or call screen shows about the other user: prices, friendship, profile, photos. */
    static JsonObject chatInfo(ServerStandIn s, JsonObject o) throws ServerStandIn.Refusal {
        JsonObject to = s.user(knownUser(s, opt(o, "toUserId")));
        JsonObject answer = new JsonObject();
        answer.addProperty("intimate", 0);
        answer.addProperty("friendStatus", array(s.me(), "friends").contains(to.get("userId")) ? "1" : "0");
        JsonArray info = new JsonArray();
        info.add(card(to));
        answer.add("userInfo", info);
        answer.add("userCharge", to.get("charge"));
        answer.add("toUserCharge", s.me().get("charge"));
        answer.addProperty("userDiamond", s.me().get("balance").getAsInt());
        answer.add("imgList", new JsonArray());
        answer.addProperty("banStatus", "0");
        return answer;
    }

    /** A paid text message: its price comes off the balance and the message is kept. */
    static JsonObject sendText(ServerStandIn s, JsonObject o) throws ServerStandIn.Refusal {
        knownUser(s, opt(o, "toUserId"));
        charge(s, s.data().get("textPrice").getAsInt());
        JsonObject message = o.deepCopy();
        message.add("fromUserId", s.me().get("userId"));
        array(s.data(), "messages").add(message);
        JsonObject answer = new JsonObject();
        answer.addProperty("diamond", s.me().get("balance").getAsString());
        return answer;
    }

    /** The gift of the data set with this id. */
    static JsonObject gift(ServerStandIn s, String id) throws ServerStandIn.Refusal {
        for (JsonElement g : s.data().getAsJsonArray("gifts")) {
            if (opt(g.getAsJsonObject(), "id").equals(id)) return g.getAsJsonObject();
        }
        throw new ServerStandIn.Refusal(1400, "礼物不存在");
    }

    static void charge(ServerStandIn s, int cost) throws ServerStandIn.Refusal {
        int balance = s.me().get("balance").getAsInt();
        if (cost > balance) throw new ServerStandIn.Refusal(2001, "余额不足");
        s.me().addProperty("balance", balance - cost);
    }

    /** The "rows" entries from "start" on. */
    static JsonArray page(JsonArray all, JsonObject o) {
        int start = opt(o, "start").isEmpty() ? 0 : Integer.parseInt(opt(o, "start"));
        int rows = opt(o, "rows").isEmpty() ? all.size() : Integer.parseInt(opt(o, "rows"));
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(all.size(), start + rows); i++) page.add(all.get(i).deepCopy());
        return page;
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
