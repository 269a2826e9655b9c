/*
 * Opens a WebView with JavaScript on, using the "title" and "url" extras that start puts in for
 * its title and page. start also adds the order id from the recharge reply, or null when no reply
 * is given.
 */
package com.calnelio.play.ui.mine.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import com.calnelio.play.R
import com.calnelio.play.common.base.BasePresenter
import com.calnelio.play.common.base.ToolbarActivity
import com.calnelio.play.common.bean.RechargeWxBean

/** The WeChat recharge page for an order the server made: loads [url] under [title]. */
class WeChatPayWebActivity : ToolbarActivity<BasePresenter<Any, Any>, Any>() {

    override fun isBack() = true

    override fun getLayout() = R.layout.activity_webview

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        setTvTitle(intent.getStringExtra("title"))
        findViewById<WebView>(R.id.wv_show).apply {
            settings.javaScriptEnabled = true
            // A missing url extra loads an empty string instead of passing null.
            loadUrl(intent.getStringExtra("url") ?: "")
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, url: String, title: String, data: RechargeWxBean?) {
            context.startActivity(
                Intent(context, WeChatPayWebActivity::class.java)
                    .putExtra("url", url).putExtra("title", title).putExtra("orderId", data?.orderId)
            )
        }
    }
}
