package com.calnelio.play.ui.mine.setting.wxnumber

import android.content.Context
import android.content.Intent
import com.calnelio.play.R
import com.calnelio.play.ui.home.bean.WxInfoBean
import com.calnelio.play.ui.mine.MinePageActivity

/** 设置微信号, opened from "my WeChat number" with the number bound now (null if none). */
class SettingMyWxNumberActivity : MinePageActivity(R.string.mine_wx_setting) {
    companion object {
        @JvmStatic
        fun start(context: Context, wxInfoBean: WxInfoBean?) {
            context.startActivity(Intent(context, SettingMyWxNumberActivity::class.java).putExtra("wxInfo", wxInfoBean))
        }
    }
}
