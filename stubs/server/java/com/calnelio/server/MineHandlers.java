package com.calnelio.server;

import static com.calnelio.server.ServerStandIn.opt;

import com.google.gson.JsonObject;

/** The server stand-in's certification and WeChat-number calls: the user's approvals, head image and bound number. */
final class MineHandlers {
    private MineHandlers() {
    }

    static void register(ServerStandIn s) {
        s.on("userApproveListCase", o -> approvals(s).deepCopy());
        // a verification photo compared with the head image approves the real person
        s.on("userHeadFaceCompare", o -> {
            if (opt(o, "headImg").isEmpty() || opt(o, "realImg").isEmpty()) throw new ServerStandIn.Refusal(1500, "请上传头像和认证照");
            s.me().addProperty("realImg", opt(o, "realImg"));
            approvals(s).getAsJsonObject("realApproveNew").addProperty("checkStatus", "1");
            JsonObject answer = new JsonObject();
            answer.addProperty("checkStatus", "1");
            answer.addProperty("checkMsg", "");
            return answer;
        });
        s.on("updateUserHeadImg", o -> {
            s.me().addProperty("headImg", opt(o, "headImg"));
            return new JsonObject();
        });
        s.on("queryUserWx", o -> {
            if (!s.me().has("userWechat")) return s.data().getAsJsonObject("replies").getAsJsonObject("queryUserWx").deepCopy();
            JsonObject answer = new JsonObject();
            answer.add("userWechat", s.me().get("userWechat").deepCopy());
            return answer;
        });
    }

    /** The signed-in user's approvals, first taken from the data set's reply. */
    static JsonObject approvals(ServerStandIn s) {
        if (!s.me().has("approvals")) {
            s.me().add("approvals", s.data().getAsJsonObject("replies").getAsJsonObject("userApproveListCase").deepCopy());
        }
        return s.me().getAsJsonObject("approvals");
    }
}
