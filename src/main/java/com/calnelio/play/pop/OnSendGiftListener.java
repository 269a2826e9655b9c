package com.calnelio.play.pop;

import com.calnelio.play.common.bean.WebGift;

/**
 * Told when the page in a web popup sends a gift.
 */
public interface OnSendGiftListener {
    void onSendGift(WebGift gift);
}
