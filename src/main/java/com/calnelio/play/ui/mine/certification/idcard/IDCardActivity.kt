package com.calnelio.play.ui.mine.certification.idcard

import android.content.Context
import android.content.Intent
import com.calnelio.play.R
import com.calnelio.play.ui.mine.MinePageActivity

/** 实名认证 (ID card), opened from the certification list and the browser. */
class IDCardActivity : MinePageActivity(R.string.mine_id_card_ver) {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, IDCardActivity::class.java))
        }
    }
}
