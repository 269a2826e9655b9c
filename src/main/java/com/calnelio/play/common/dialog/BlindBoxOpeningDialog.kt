/*
 * Shows a blind box result dialog built from data passed to setBlindBoxData before the view is
 * bound. A five-second countdown, the close icon and the action views all end the same way: the
 * dialog is dismissed allowing state loss, then the callback from setOnDismissListener runs. The
 * companion also reads the stored video box config as JSON.
 */
package com.calnelio.play.common.dialog

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import clicks.setOnThrottleClick
import com.calnelio.component.base.widget.dialog.BaseDialogFragment
import com.calnelio.component.base.widget.dialog.DialogOptions
import com.calnelio.play.Constants
import com.calnelio.play.R
import com.calnelio.play.common.bean.VideoBoxConfig
import com.calnelio.play.common.glide.GlideImageLoader
import com.calnelio.play.common.utils.MMKVUtils
import com.calnelio.play.common.utils.StringUtils
import com.calnelio.play.databinding.DialogBlindBoxOpeningBinding
import com.calnelio.play.provider.VideoBlindBoxOpen
import app.util.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@DialogOptions
class BlindBoxOpeningDialog : BaseDialogFragment() {

    /**
     * This is read only when the view is bound, so it must be set before the dialog is shown.
     */
    private var blindBox: VideoBlindBoxOpen.VideoBlindBoxData? = null
    /**
     * Runs after each dismissal the dialog performs itself, and does nothing by default.
     */
    @JvmField
    var doDismiss: () -> Unit = {}

    override fun build(bundle: Bundle?) {
        buildDialog {
            R.layout.dialog_blind_box_opening
        }
        onView{
            // initData runs as an extension on the inflated binding, so it uses the views
            // directly.
            onBindingView<DialogBlindBoxOpeningBinding> {
                initData()
            }
        }
    }

    fun DialogBlindBoxOpeningBinding.initData() {
        // With no data set, nothing is bound, no countdown starts and no click handler is
        // attached.
        blindBox?.let {
            tvTitle.text = it.title
            GlideImageLoader.load(
                requireContext(),
                StringUtils.getAliImageUrl(
                    it.tag,
                    "?x-oss-process=image/resize,w_400,h_400/bright,15/format,webp"
                ),
                ivGiftIcon
            )
            tvBlessingName.text = it.boxName ?: ""
            // The text starts at 5, and the flow below then shows 4 down to 0, one second apart,
            // so the dialog closes about five seconds after binding.
            tvAutoClose.text = "5秒后自动关闭"
            // Count down once per second and close the dialog when it reaches 0
            lifecycleScope.launch(Dispatchers.Main) {
                flow {
                    for (i in 4 downTo 0) {
                        delay(1000L)
                        emit(i)
                    }
                }
                    .flowOn(Dispatchers.Main)
                    .collect {
                        tvAutoClose.text = "${it}秒后自动关闭"
                        // Only the last emission, 0, closes the dialog and fires the callback.
                        if (it == 0) {
                            dismissAllowingStateLoss()
                            doDismiss.invoke()
                        }
                    }
            }
            tvDoAction.text = it.button
            // The close icon, the text button and the image button share one handler, with 300
            // passed as the throttle interval.
            setOnThrottleClick(
                listOf(
                    ivClose, tvDoAction, ivDoAction
                ),
                300,
                false
            ) {
                dismissAllowingStateLoss()
                doDismiss.invoke()
            }
        }
    }

    /**
     * Returns this so the call can be chained after newInstance and with setOnDismissListener.
     */
    fun setBlindBoxData(blindBox: VideoBlindBoxOpen.VideoBlindBoxData?): BlindBoxOpeningDialog {
        this.blindBox = blindBox
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Replaces any earlier callback and returns this for chaining.
     */
    fun setOnDismissListener(dismiss: () -> Unit): BlindBoxOpeningDialog {
        doDismiss = dismiss
        return this
    }

    companion object {
        @JvmStatic
        fun newInstance(): BlindBoxOpeningDialog {
            return BlindBoxOpeningDialog()
        }

        @JvmStatic
        fun getVideoBoxConfig(): VideoBoxConfig? {
            return JsonUtils.fromJson(
                MMKVUtils.getString(Constants.VIDEO_BLIND_BOX_CONFIG, "") ?: "",
                VideoBoxConfig::class.java
            )
        }
    }
}
