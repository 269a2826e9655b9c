/*
 * Registers handlers: a start or a video switch appends an order to connectOrders, numbered by the
 * list size plus one, and ending or rating finds the last order whose key matches. When the
 * signed-in user's sex is "1", ending charges each begun minute at the other user's priceVideo,
 * floored at zero: 61000 ms bills 2 minutes.
 */
package com.calnelio.server;

import static com.calnelio.server.ServerStandIn.array;
import static com.calnelio.server.ServerStandIn.opt;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The server stand-in's call bookkeeping: each connected call gets an order (start, switch to video, end with
 * its length), a man pays the woman's price for each minute begun, and the rating given after the call is
 * filed against that order.
 */
final class CallHandlers {
    private CallHandlers() {
    }

    static void register(ServerStandIn s) {
        s.on("userConnectStartV2", o -> startOrder(s, o, "start"));
        s.on("voiceToVideoConnectV2", o -> startOrder(s, o, "video"));
        s.on("userConnectEndV2", o -> {
            JsonObject order = order(s, "msgidClient", opt(o, "msgidClient"));
            if (order == null) throw new ServerStandIn.Refusal(1600, "通话不存在");
            order.addProperty("duration", opt(o, "msgTime"));
            if ("1".equals(opt(s.me(), "sex"))) {
                long minutes = (Long.parseLong(opt(o, "msgTime")) + 59999) / 60000;
                JsonObject charge = s.user(opt(order, "toUserId")).getAsJsonObject("charge");
                int balance = s.me().get("balance").getAsInt();
                s.me().addProperty("balance", Math.max(0, balance - minutes * charge.get("priceVideo").getAsInt()));
            }
            return answer(order);
        });
        s.on("evaluateOrderCase", o -> {
            JsonObject order = order(s, "orderId", opt(o, "orderId"));
            if (order == null) throw new ServerStandIn.Refusal(1601, "通话不存在");
            order.addProperty("evaluateItems", opt(o, "evaluateItems"));
            return new JsonObject();
        });
        // the in-call recharge offer: the smallest recharge of the list, its price in fen
        s.on("chatRecharge", o -> {
            JsonObject first = s.data().getAsJsonArray("rechargeList").get(0).getAsJsonObject();
            JsonObject offer = new JsonObject();
            offer.add("id", first.get("id"));
            offer.add("ownMoney", first.get("ownMoney"));
            offer.addProperty("newRechargeMoney", first.get("rechargeMoney").getAsInt() * 100);
            offer.addProperty("rechargeMoney", first.get("rechargeMoney").getAsInt() * 100);
            offer.addProperty("param1", "充值#钻石");
            offer.addProperty("param2", "余额不足，充值后继续通话");
            JsonObject answer = new JsonObject();
            answer.add("recharge", offer);
            return answer;
        });
    }

    private static JsonObject startOrder(ServerStandIn s, JsonObject o, String kind) throws ServerStandIn.Refusal {
        Handlers.knownUser(s, opt(o, "toUserId"));
        JsonObject order = new JsonObject();
        order.addProperty("orderId", String.valueOf(array(s.data(), "connectOrders").size() + 1));
        order.addProperty("toUserId", opt(o, "toUserId"));
        order.addProperty("msgidClient", opt(o, "msgidClient"));
        order.addProperty("kind", kind);
        array(s.data(), "connectOrders").add(order);
        return answer(order);
    }

    private static JsonObject order(ServerStandIn s, String key, String value) {
        JsonObject found = null;
        for (JsonElement order : array(s.data(), "connectOrders")) {
            if (opt(order.getAsJsonObject(), key).equals(value)) found = order.getAsJsonObject();
        }
        return found;
    }

    private static JsonObject answer(JsonObject order) {
        JsonObject answer = new JsonObject();
        answer.add("orderId", order.get("orderId"));
        return answer;
    }
}
