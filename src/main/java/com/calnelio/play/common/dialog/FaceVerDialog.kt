/*
 * Shows a front-camera dialog that passes each raw frame through an FURenderer face-tracking pass
 * and lets the user continue only after a face is tracked. build inflates the layout and keeps the
 * binding. initData then starts RTC, video and local preview through AVChatManager and registers
 * avchatStateObserver, whose onVideoFrameFilter builds the renderer on the first frame and sets
 * isRender once a processed frame is output. The tracking listener updates btnCall on the UI
 * thread. The back key, btnCall and the auto-pass path each release the surface and renderer,
 * unregister the observer, stop preview, video and RTC, then dismiss.
 */
package com.calnelio.play.common.dialog

import android.hardware.Camera
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.ktx.clickWithDelay
import com.calnelio.component.base.widget.dialog.BaseDialogFragment
import com.calnelio.component.base.widget.dialog.DialogPage
import com.calnelio.play.AppContext
import com.calnelio.play.R
import com.calnelio.play.common.utils.AppUtils
import com.calnelio.play.common.utils.LogKit
import com.calnelio.play.common.utils.MMKVUtils
import com.calnelio.play.databinding.DialogFaceVerBinding
import com.faceunity.FURenderer
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.model.AVChatParameters
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory
import com.netease.nrtc.sdk.common.VideoFilterParameter
import com.netease.nrtc.sdk.video.VideoFrame
import observer.SimpleAVChatStateObserver
import thread.ThreadKit

/**
 * 人脸验证弹框
 */

@DialogPage
class FaceVerDialog : BaseDialogFragment {
    private var mIsHide = false

    constructor() : super()

    private var binding: DialogFaceVerBinding? = null


    /**
     * Created on first access, which is the setupVideoCapturer call in initData.
     */
    private val mVideoCapturer: AVChatCameraCapturer by lazy {
        AVChatVideoCapturerFactory.createCamera2Capturer(true, false)
    }


    /**
     * Picks the pass text: FACE_TYPE_VIDEO gives "继续视频", any other value gives "继续聊天".
     */
    var faceType = FACE_TYPE_VIDEO

    companion object {
        const val FACE_TYPE_VIDEO = 1      // 看视频
        const val FACE_TYPE_TEXT = 2    // 聊天页面

        @JvmStatic
        fun newInstance() = FaceVerDialog().apply {
            this.faceType = FACE_TYPE_VIDEO
            arguments = Bundle()
        }

        @JvmStatic
        fun newInstance(type: Int) = FaceVerDialog().apply {
            this.faceType = type
            arguments = Bundle()
        }

        /**
         * After a rotation change, this many renderer-drawn frames are dropped in favour of the
         * raw frame.
         */
        private const val SKIP_FRAME_COUNT = 5
    }

    /**
     * 自定义初始化方法
     */
    override fun build(bundle: Bundle?) {
        buildDialog {
            R.layout.dialog_face_ver
        }
        initParams {
        }
        onView {
            onBindingView<DialogFaceVerBinding> {
                // Kept in a field so the frame callback and lifecycle methods, which run outside
                // this closure, can reach the views.
                this@FaceVerDialog.binding = this
                AppUtils.umengEventObject(this@onView.context, "even_face_identification_show")

                initData(this)
                setListener(this)
            }
        }
    }


    /**
     * 初始化数据
     */
    private fun initData(binding: DialogFaceVerBinding) {

        // Only ACTION_DOWN of the back key runs the teardown and consumes the event; every other
        // key event returns false.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                binding.fuBaseGlSurface.release()
                releaseRenderer()
                AVChatManager.getInstance().observeAVChatState(avchatStateObserver, false)
                AVChatManager.getInstance().stopVideoPreview()
                AVChatManager.getInstance().disableVideo()
                AVChatManager.getInstance().disableRtc()
                dismissAllowingStateLoss()
                return@setOnKeyListener true
            }
            false
        }


        // When this persisted box is checked, the tracking listener passes and dismisses without a
        // tap.
        binding.checkboxCall.isChecked = MMKVUtils.getBoolean("checkbox_call", false)
        binding.checkboxCall.setOnCheckedChangeListener { buttonView, isChecked ->
            MMKVUtils.saveBoolean("checkbox_call", isChecked)
        }


        // RTC is enabled and configured before video is enabled; the teardown paths undo these
        // steps in reverse.
        AVChatManager.getInstance().enableRtc()
        AVChatManager.getInstance().setChannelProfile(0)
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_QUALITY, 5)
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_PREVIEW_QUALITY, 5)
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FRAME_FILTER, true)
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FRAME_FILTER_NEW, true)

        AVChatManager.getInstance().enableVideo()
        AVChatManager.getInstance().setupVideoCapturer(mVideoCapturer)
        AVChatManager.getInstance().setupLocalVideoRender(
            binding.fuBaseGlSurface,
            false,
            2
        )
        AVChatManager.getInstance().startVideoPreview()
        // Registered after preview starts; every teardown path and onDestroy unregister it with
        // false.
        AVChatManager.getInstance()
            .observeAVChatState(avchatStateObserver, true)
    }

    private var mOnClickListener: View.OnClickListener? = null

    fun setOnClickListener(mOnClickListener: View.OnClickListener?) {
        this.mOnClickListener = mOnClickListener
    }

    fun setButton(mIsHide: Boolean) {
        this.mIsHide = mIsHide
    }

    /**
     * 查看按钮事件
     */
    private fun setListener(binding: DialogFaceVerBinding) {
        // Dismisses without the manual teardown; the SDK shutdown then happens in onDestroy.
        binding.ivClose.clickWithDelay(300) {
            dismissAllowingStateLoss()
        }

        binding.btnCall.setOnClickListener {
            AppUtils.umengEventObject(context, "even_face_identification_pass")
            // Taps are logged but ignored until at least one renderer-processed frame has been
            // output.
            if (!isRender) {
                return@setOnClickListener
            }
            binding.fuBaseGlSurface.release()
            releaseRenderer()
            val avChatManager = AVChatManager.getInstance()
            avChatManager.observeAVChatState(avchatStateObserver, false)
            avChatManager.stopVideoPreview()
            avChatManager.disableVideo()
            avChatManager.disableRtc()

            dismissAllowingStateLoss()

            // Called after dismissal, with the tapped button as the view.
            mOnClickListener?.onClick(it)
        }
    }

    /**
     * needRelease is set before mFURenderer is cleared, under the frame callback's lock, so a frame
     * callback returns early instead of using a renderer that is being destroyed.
     */
    private fun releaseRenderer() {
        // needRelease is never reset, and mIsFirstFrame stays false, so this instance never
        // processes frames again.
        synchronized(avchatStateObserver) {
            needRelease = true
            if (mFURenderer != null) {
                mFURenderer?.onSurfaceDestroyed()
                mFURenderer?.release()
                mFURenderer = null
            }
        }
    }

    var mSkippedFrames = 0
    /**
     * Buffers are sized on the first frame as width * height * 3 / 2, e.g. 640x480 gives 460800
     * bytes.
     */
    private var mReadback: ByteArray? = null
    private var mFURenderer: FURenderer? = null
    private var isRender = false

    var mI420Byte: ByteArray? = null
    @Volatile
    var needRelease = false

    override fun onDestroy() {
        super.onDestroy()
        // Repeats the SDK shutdown so that closing via ivClose or a system dismissal also stops
        // preview and RTC.
        val avChatManager = AVChatManager.getInstance()
        avChatManager.observeAVChatState(avchatStateObserver, false)
        avChatManager.stopVideoPreview()
        avChatManager.disableVideo()
        avChatManager.disableRtc()
        // After an earlier releaseRenderer the field is null and this block is skipped.
        if (mFURenderer != null) {
            mFURenderer?.release()
            mFURenderer?.onSurfaceDestroyed()
            mFURenderer = null
        }
        binding?.fuBaseGlSurface?.release()
        if (mI420Byte != null) {
            mI420Byte = null
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (mFURenderer != null) {
            mFURenderer?.release()
            mFURenderer?.onSurfaceDestroyed()
            mFURenderer = null
        }
        binding?.fuBaseGlSurface?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Stays true until FURenderer.isLibInit() reports true, so renderer creation is retried on
     * each frame until then.
     */
    var mIsFirstFrame = true
    /**
     * Starts at 90; a first frame with any other frameRotation triggers onDeviceOrientationChanged
     * and a skip window.
     */
    var mFrameRotation = 90
    private val avchatStateObserver: SimpleAVChatStateObserver = object : SimpleAVChatStateObserver() {

        // @Synchronized locks this observer object, the same monitor releaseRenderer holds, so
        // drawing and release never interleave; once needRelease is set it returns false and
        // leaves outputFrames untouched.
        @Synchronized
        override fun onVideoFrameFilter(
            input: VideoFrame,
            outputFrames: Array<VideoFrame?>,
            filterParameter: VideoFilterParameter
        ): Boolean {
            // 裸数据滤镜处理
            if (needRelease) {
                return false
            }
            val videoBuffer = input.buffer
            val width = videoBuffer.width
            val height = videoBuffer.height
            val rotation = input.rotation
            val typeFormat = videoBuffer.format
            if (mIsFirstFrame && FURenderer.isLibInit()) {
                mFURenderer = FURenderer.Builder(AppContext.getInstance().activity)
                    .setInputTextureType(0)
                    .setCameraType(Camera.CameraInfo.CAMERA_FACING_FRONT)
                    .setInputImageOrientation(filterParameter.frameRotation)
                    .setOnTrackingStatusChangedListener {
                        LogKit.Forest.i(it.toString())
                        // Status changes are ignored until a processed frame has been output.
                        if (isRender) {
                            ThreadKit.runOnUiThread {
                                if (it > 0) {
                                    binding?.btnCall?.run {
                                        text = if (faceType == FACE_TYPE_VIDEO)
                                            "通过，继续视频"
                                        else "通过，继续聊天"
                                        isEnabled = true
                                    }
                                    // !needRelease stops a second queued status change from
                                    // repeating the teardown after an auto-pass.
                                    if (binding?.checkboxCall?.isChecked == true && !needRelease) {
                                        binding?.fuBaseGlSurface?.release()
                                        releaseRenderer()
                                        AVChatManager.getInstance()
                                            .observeAVChatState(avchatStateObserver, false)
                                        AVChatManager.getInstance().stopVideoPreview()
                                        AVChatManager.getInstance().disableVideo()
                                        AVChatManager.getInstance().disableRtc()

                                        dismissAllowingStateLoss()
                                        // Calls the listener with btnCall as the view, as a manual
                                        // tap would.
                                        binding?.btnCall?.run {
                                            mOnClickListener?.onClick(this)
                                        }
                                    }
                                } else {
                                    binding?.btnCall?.run {
                                        text = "请露出你的脸庞"
                                        isEnabled = false
                                    }
                                }
                            }
                        }
                    }
                    .build()

                mFURenderer?.onSurfaceCreated()
                // Sized from the first frame only; later frames are assumed to keep the same
                // dimensions.
                val size = width * height * 3 / 2
                mI420Byte = ByteArray(size)
                mReadback = ByteArray(size)

                mIsFirstFrame = false
            }
            if (filterParameter.frameRotation != mFrameRotation && mFURenderer != null) {

                mFURenderer?.onDeviceOrientationChanged(
                    filterParameter.displayRotation,
                    filterParameter.frameRotation
                )
                mFrameRotation = filterParameter.frameRotation

                // Example: a change from 90 to 0 sets the count to 5; the next five format-1
                // frames are drawn but output raw, and the sixth is output processed.
                mSkippedFrames = SKIP_FRAME_COUNT
            }

            var processed = false

            // Only format 1 with a built renderer goes through the renderer; every other frame
            // takes the raw path below.
            if (typeFormat == 1 && mFURenderer != null) {
                // Copies the frame's pixel data into mI420Byte for the renderer's input.
                mI420Byte?.let { videoBuffer.toBytes(it) }

                mFURenderer?.onDrawFrameSingleInput(
                    mI420Byte,
                    width,
                    height,
                    mReadback,
                    width,
                    height,
                    13
                )
                if (mSkippedFrames <= 0) {
                    try {
                        // Wraps mReadback, rotates it into a new buffer for output and releases
                        // the wrapper; isRender is set only when this succeeds.
                        val buffer = VideoFrame.asBuffer(mReadback, typeFormat, width, height)

                        val rotatedBuffer = buffer.rotate(filterParameter.frameRotation)
                        outputFrames[0] = VideoFrame(rotatedBuffer, rotation, input.timestampMs)
                        buffer.release()

                        isRender = true
                        processed = true
                    } catch (e: IllegalAccessException) {
                        // On this exception processed stays false, so the raw frame is output
                        // instead.
                        LogKit.Forest.i("onVideoFrameFilter IllegalAccessException:%s ", e)
                    }
                } else {
                    mSkippedFrames--
                }
            }

            // Reached when the renderer is not built, the format is not 1, the skip window is open
            // or wrapping failed.
            if (!processed) {
                // 未处理时，旋转原始帧后直接输出
                val alignedBuffer = videoBuffer.rotate(filterParameter.frameRotation)
                outputFrames[0] = VideoFrame(alignedBuffer, rotation, input.timestampMs)
            }

            // Returns true on every path except the early needRelease return.
            return true
        }
    }

}
