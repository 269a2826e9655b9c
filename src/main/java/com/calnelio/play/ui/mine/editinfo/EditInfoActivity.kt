package com.calnelio.play.ui.mine.editinfo

import android.content.Context
import android.content.Intent
import com.calnelio.play.R
import com.calnelio.play.ui.mine.MinePageActivity

/** 编辑资料, opened from the profile page and the browser. */
class EditInfoActivity : MinePageActivity(R.string.mine_edit_info) {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, EditInfoActivity::class.java))
        }
    }
}
