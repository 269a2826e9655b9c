package com.calnelio.play.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.calnelio.play.ui.msg.customer.CustomerServiceActivity;

/**
 * Customer service: its chats open in the app's own customer-service screen.
 */
public class QiYuUtils {

    public static void gotoQiYuPage(Context context, String customerServiceUserId) {
        if (context == null || TextUtils.isEmpty(customerServiceUserId)) return;
        CustomerServiceActivity.start(context, customerServiceUserId);
    }

    /**
     * The signed-in user's details for the customer-service side; the chat itself carries them.
     */
    public static void setCrmUserInfo() {
    }
}
