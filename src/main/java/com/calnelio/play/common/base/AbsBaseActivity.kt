/*
 * Abstract base activity that, before its content view is set, locks portrait orientation, undoes
 * that on API 26 for translucent or floating windows, restarts the app when the restart helper
 * reports status -1, and toggles FLAG_SECURE from a stored setting. onCreate applies a white
 * status bar, creates the loading dialog and subscribes to loading and network-error events on the
 * app event bus, so code that posts those events drives this screen's dialog and toasts. onResume
 * and onPause report page start and end to Umeng analytics under the concrete class name.
 */
package com.calnelio.play.common.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.calnelio.arch.app.base.BaseActivity
import com.calnelio.component.base.LoadingDisplay
import com.calnelio.net.LoadingEvent
import com.calnelio.net.NetErrorEvent
import com.calnelio.play.common.utils.LogKit
import com.calnelio.play.common.utils.MMKVUtils
import com.calnelio.play.common.utils.RestartUtils
import com.calnelio.play.common.widget.LoadingDialog
import com.calnelio.play.common.widget.tips.DefaultTipsHelper
import com.calnelio.play.common.widget.tips.TipsHelper
import com.umeng.analytics.MobclickAgent
import event.AppEventBus
import app.util.ToastKit
import app.util.applyStatusBarStyle

abstract class AbsBaseActivity<B : ViewDataBinding>(@LayoutRes layoutId: Int = 0) : BaseActivity<B>(layoutId), LoadingDisplay{

    companion object {
        const val REFRESH_DATA = 0 //刷新listview的消息

        const val FROM_PAGE = "from"

        const val TO_USERID = "to_userid"

        const val CLICK_INTERVALS = 300 //点击间隔300ms

        /**
         * 最小列表长度：小于这个值底部显示《没有更多了》
         */
        const val MIN_LIST_SIZE_SHOW_NO_MORE_TEXT = 10
    }

    //加载指示器
    private var mLoadingDialog: LoadingDialog? = null

    /**
     * Reading this before a subclass assigns it, for example with the result of createTipsHelper,
     * throws UninitializedPropertyAccessException; the protected setter lets only subclasses
     * replace it.
     */
    lateinit var mTipsHelper: TipsHelper
        protected set

    protected open fun createTipsHelper(anchor: View?): TipsHelper {
        return DefaultTipsHelper(this, anchor)
    }

    /**
     *是否显示《没有更多》提示
     */
    open fun <T> isShowNoMoreText(list: List<T>): Boolean {
        // Lists shorter than ten items show the footer: 9 items gives true, 10 gives false.
        return list.size < MIN_LIST_SIZE_SHOW_NO_MORE_TEXT
    }

    protected open fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating = false
        try {
            // Reads the hidden Window styleable array and calls the hidden
            // ActivityInfo.isTranslucentOrFloating through reflection; any exception along the way
            // is printed and the result stays false.
            val styleableRes = Class.forName("com.android.internal.R\$styleable")
                .getField("Window")[null] as IntArray
            val ta = obtainStyledAttributes(styleableRes)
            val m = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                TypedArray::class.java
            )
            m.isAccessible = true
            isTranslucentOrFloating = m.invoke(null, ta) as Boolean
            m.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isTranslucentOrFloating
    }

    @SuppressLint("WrongConstant")
    protected open fun fixOrientation(): Boolean {
        try {
            // Overwrites the orientation in Activity's private mActivityInfo with UNSPECIFIED, so
            // the portrait request made in beforeSetContentView no longer applies; returns true
            // only when the reflection succeeds.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o: ActivityInfo = field.get(this) as ActivityInfo
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun beforeSetContentView() {
        super.beforeSetContentView()
        // Portrait is requested first so that the API 26 check below can clear it again for
        // translucent or floating windows.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // android 8.0的bug
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation()
        }
        // 如果是被重启的 则重启应用
        if (RestartUtils.getInstance().getAppStatus() == -1) {
            // restartApp only starts a new task; this method does not return early, so the rest of
            // the setup still runs.
            restartApp()
        }
        // A missing value defaults to "1", so FLAG_SECURE, which blocks screenshots and screen
        // recording, is set only when "0" was stored explicitly.
        if ("0" == MMKVUtils.getString(
                "isTakePic",
                "1"
            )
        ) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * 是否在根Activity的onCreate里立即使能沉浸式状态栏,
     * 如果单独定义状态栏样式，可以返回false,否则默认为true
     */
    open fun defaultImmerseStatusBar() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (defaultImmerseStatusBar()) {
            applyStatusBarStyle(Color.WHITE, true)
        }
        // The dialog exists only from here on; showLoading and dismissLoading called earlier do
        // nothing because of the null-safe calls.
        mLoadingDialog = LoadingDialog(this)
        // Registered with this activity as lifecycle owner; a true status shows the dialog and
        // false hides it.
        AppEventBus.get(LoadingEvent::class.java).observe(this) {
            if (it.status) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        AppEventBus.get(NetErrorEvent::class.java).observe(this) {
            // Every error is logged, but a toast appears only for a non-empty message.
            LogKit.business(it.errorMsg)
            if (!it.errorMsg.isNullOrEmpty()){
                ToastKit.show(it.errorMsg)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Page end is paired with the page start recorded in onResume, keyed by the concrete class
        // name.
        MobclickAgent.onPageEnd(javaClass.name)
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(javaClass.name)
        MobclickAgent.onResume(this)
    }

    override fun showLoading() {
        mLoadingDialog?.showDialog(this)
    }

    override fun dismissLoading() {
        mLoadingDialog?.dismissDialog()
    }

    open fun restartApp() {
        // The launcher is the splash screen (addressed through the manifest, so the base class does
        // not depend on the screens built on it).
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("start_launch_action", -1)
        }

        startActivity(intent)
    }

}
