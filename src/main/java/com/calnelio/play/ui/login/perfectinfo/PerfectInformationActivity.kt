/*
 * Runs the post-registration profile screen, where a new user picks a gender, nickname, age,
 * optional avatar and invitation code, then submits them. initData asks the view model for server
 * defaults, and the observers set up in initBinding fill the form and later react to the submit
 * result. Avatar selection goes through a permission dialog, a camera or album picker, and then a
 * square crop. The path is kept in headImg and either uploaded or sent empty by commitInfo. A
 * successful submit stores profile values in MMKV, pushes the name and avatar to the NIM user
 * service, and opens the next screen.
 */
package com.calnelio.play.ui.login.perfectinfo

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import app.ktx.gone
import app.ktx.hideKeyboard
import app.ktx.invisible
import app.ktx.throttleClick
import app.ktx.visible
import app.util.JsonUtils
import app.util.ToastKit
import com.calnelio.arch.app.base.AppManager
import com.calnelio.component.base.spannable.span.ColorSpan
import com.calnelio.component.base.spannable.spanAppend
import com.calnelio.play.AppContext
import com.calnelio.play.Constants
import com.calnelio.play.R
import com.calnelio.play.common.StatusBarCompat
import com.calnelio.play.common.base.AbsBaseActivity
import com.calnelio.play.common.bean.FirstUpdateUserInfoBean
import com.calnelio.play.common.bean.UserDefaultBean
import com.calnelio.play.common.dialog.EnterCloseDialogV2
import com.calnelio.play.common.glide.GlideEngine
import com.calnelio.play.common.glide.GlideImageLoader
import com.calnelio.play.common.umeng_event.UmengEvent
import com.calnelio.play.common.utils.AgeUtil
import com.calnelio.play.common.utils.AppUtils
import com.calnelio.play.common.utils.CropUtil
import com.calnelio.play.common.utils.DirectorManager
import com.calnelio.play.common.utils.LogKit
import com.calnelio.play.common.utils.MMKVUtils
import com.calnelio.play.common.utils.ReUtil
import com.calnelio.play.common.utils.permissionsDeniedTip
import com.calnelio.play.common.widget.DialogUtils
import com.calnelio.play.common.widget.wheelview.StringArrayWheelAdapter
import com.calnelio.play.databinding.ActivityPerfectInformationBinding
import com.calnelio.play.databinding.PopWindowCommentBinding
import com.calnelio.play.http.ali_oss.UpPictureBean
import com.calnelio.play.main.MainActivity
import com.calnelio.play.pop.PopConfirm
import com.calnelio.play.pop.PopSelectPhoto
import com.calnelio.play.ui.login.LoginTelCodeActivity
import com.calnelio.play.ui.login.TrackerViewModel
import com.calnelio.play.ui.login.bindtel.BindTelActivity
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback as NimRequestCallback
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum
import com.yalantis.ucrop.UCrop
import com.huantansheng.easyphotos.EasyPhotos
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback

class PerfectInformationActivity constructor() :
    AbsBaseActivity<ActivityPerfectInformationBinding>(R.layout.activity_perfect_information) {
    private val viewModel: PerfectInformationViewModel by viewModels()
    private val trackerViewModel: TrackerViewModel by viewModels()
    /**
     * Wheel row index, not years: it starts at row 10 for the picker's first display and is
     * overwritten with the chosen row on confirm. commitInfo declares its own local age, which
     * hides this field there.
     */
    private var age = 10
    private var userName = ""
    /**
     * Avatar source: a server URL from setUserDefaultData, a local crop output path from
     * onActivityResult, or the server-returned value after a successful submit. Empty means no
     * avatar.
     */
    private var headImg = ""
    private var invitationCode = ""

    /**
     * Set only by the age picker's confirm button. If the user keeps the preset age text, this
     * stays empty when submitted.
     */
    private var birthday = ""
    /**
     * Name suggested by the server. For the female option, commitInfo refuses a nickname still
     * equal to it.
     */
    private var mDefalultName = ""
    /**
     * Nickname restored when switching back to male: a server nickname or one from
     * randomNicknameState.
     */
    private var mRandomNickname = ""
    /**
     * Created only when the server default data has show == "1". commitInfo clears it after
     * showing it once, so the dialog appears at most once per screen.
     */
    private var enterCloseDialogV2: EnterCloseDialogV2? = null

    /**
     * Validates the form in a fixed order and returns at the first failure, after a toast and a
     * behaviour log. The female option needs an avatar and a nickname changed from the default.
     * Any option needs a non-empty nickname that passes ReUtil.verifyNickname and a non-empty age
     * text. It then submits without an avatar, or uploads the avatar first.
     */
    private fun commitInfo(binding: ActivityPerfectInformationBinding) {
        AppUtils.umengEventObject(this, "even_button")
        var gender = "男"
        if (binding.radioBtnFemale.isChecked) gender = "女"
        AppUtils.uploadBehaviorV2("用户注册页 $gender", "", "用户注册页保存按钮点击")
        // Only the female option requires an avatar. The male option may continue without one,
        // possibly through the confirmation dialog below.
        if (headImg.isEmpty() && binding.radioBtnFemale.isChecked) {
            ToastKit.show("请上传真实头像!")
            AppUtils.uploadBehaviorV2("用户注册页", "", "头像为空")
            return
        }
        userName = binding.etUserName.text.toString().trim()
        if (binding.radioBtnFemale.isChecked) {
            if (userName.isEmpty() || mDefalultName == userName) {
                ToastKit.show("请修改昵称")
                AppUtils.uploadBehaviorV2("用户注册页", "", "昵称为空")
                return
            }
        } else {
            if (userName.isEmpty()) {
                ToastKit.show("昵称不能为空")
                AppUtils.uploadBehaviorV2("用户注册页", "", "昵称为空")
                return
            }
        }
        var isTrue = ReUtil.verifyNickname(userName)
        // A nickname failing verifyNickname is refused with the prompt.
        if (!isTrue) {
            ToastKit.show("请修改昵称")
            return
        }
        val ageStr = binding.etAge.text.toString()
        invitationCode = binding.etInvitationCode.text.toString()
        // Parsed before the empty check. An empty age text therefore still passes through
        // AgeUtil.getIntStr before the toast returns.
        val age = AgeUtil.getIntStr(ageStr)
        if (ageStr.isEmpty()) {
            ToastKit.show("年龄不能为空")
            AppUtils.uploadBehaviorV2("用户注册页", "", "生日为空")
            return
        } else {
            if (binding.radioBtnMale.isChecked) {
                // A male user with no avatar or an unchanged default name gets the
                // server-configured dialog once, if it exists. Only its cancel button submits. Its
                // lambda repeats the submit branch below using the same headImg check.
                if (headImg.isEmpty() || mDefalultName == userName) {
                    enterCloseDialogV2?.let {
                        it.setOnCancelClickListener {
                            showLoading()
                            val sex = if (binding.radioBtnMale.isChecked) "1" else "2"
                            if (headImg.isEmpty()) {
                                viewModel.firstUpdateUserInfoCase(
                                    "",
                                    sex,
                                    userName,
                                    birthday,
                                    age,
                                    invitationCode
                                )
                            } else {
                                val uploadFiles = arrayListOf<UpPictureBean<*>>()
                                val headImgEntity = UpPictureBean<Any>(headImg, "image")
                                // position -1 is placed in the upload entry's params map for the
                                // single avatar file.
                                headImgEntity.params["position"] = -1
                                uploadFiles.add(headImgEntity)
                                viewModel.uploadFiles(
                                    uploadFiles,
                                    sex,
                                    userName,
                                    birthday,
                                    age,
                                    invitationCode
                                )
                            }
                        }
                        it.show(supportFragmentManager, "EnterCloseDialogV2")
                        // Dropping the reference makes the next tap on submit skip the dialog and
                        // go straight to the submission below.
                        enterCloseDialogV2 = null
                        return
                    }
                }
            }
            // Sex code is "1" for male and "2" otherwise. This same mapping is used in every
            // submit path and in the stored EXTRA_GENDER.
            showLoading()
            val sex = if (binding.radioBtnMale.isChecked) "1" else "2"
            if (headImg.isEmpty()) {
                viewModel.firstUpdateUserInfoCase("", sex, userName, birthday, age, invitationCode)
            } else {
                val uploadFiles = arrayListOf<UpPictureBean<*>>()
                val headImgEntity = UpPictureBean<Any>(headImg, "image")
                headImgEntity.params["position"] = -1
                uploadFiles.add(headImgEntity)
                viewModel.uploadFiles(uploadFiles, sex, userName, birthday, age, invitationCode)
            }
        }
    }

    /**
     * Shows a bottom wheel picker filled from the string array arrayId, dims the window while it
     * is open, and on confirm writes the chosen row text into text. It also updates the age index
     * and the derived birthday.
     */
    private fun popSelector(arrayId: Int, text: EditText?) {
        val popBinding = PopWindowCommentBinding.inflate(layoutInflater)
        val mPopWindow = PopupWindow(popBinding.root)
        mPopWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        mPopWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mPopWindow.isFocusable = true
        mPopWindow.isOutsideTouchable = true
        mPopWindow.animationStyle = R.style.take_photo_anim

        // Text size in pixels for 16 dp. For example, density 3.0 gives 48.
        popBinding.idProvince.TEXT_SIZE =
            (Resources.getSystem().displayMetrics.density * 16).toInt()
        popBinding.idProvince.setAdapter(popBinding.idProvince.adapter)// 设置 Adapter
        popBinding.idProvince.setVisibleItems(5);    // 设置默认显示的条目数
        popBinding.idProvince.showShadow(true)
        val asset = resources.getStringArray(arrayId).toList()
        val wheelArrayAdapter = StringArrayWheelAdapter()
        // This replaces the adapter set a few lines above. The string list is loaded only into
        // this second adapter.
        popBinding.idProvince.setAdapter(wheelArrayAdapter)
        wheelArrayAdapter.setList(asset)
        // The row index comes from the field age, set once the adapter holds the string array.
        popBinding.idProvince.setCurrentItem(age)
        popBinding.tvCancelChose.throttleClick {
            mPopWindow.dismiss()
        }
        popBinding.tvOkMoney.throttleClick {
            text?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.ic_arrow_right_gray, 0
            )
            // On confirm, the selected row is stored as the next opening index. AgeUtil.getInt
            // turns the row text into years, and AgeUtil.getYearBirth turns those years into the
            // birthday string that commitInfo submits.
            age = popBinding.idProvince.currentItem
            val intAge = AgeUtil.getInt(asset[popBinding.idProvince.currentItem])
            birthday = AgeUtil.getYearBirth(intAge)
            text?.setText(asset[popBinding.idProvince.currentItem])
            mPopWindow.dismiss()
        }
        mPopWindow.showAtLocation(binding.toolbar, Gravity.BOTTOM, 0, 0)
        // Dims the activity to half alpha. The dismiss listener below restores full alpha whether
        // the popup closes by cancel, confirm or an outside touch.
        AppContext.getInstance().backgroundAlpha(this, 0.5f)
        // popupWindow 消失 背景透明度 回到100%
        mPopWindow.setOnDismissListener {
            AppContext.getInstance().backgroundAlpha(this, 1f)
        }
    }

    /**
     * Asks for Constants.EDIT_PERMISSIONS. Full approval opens the photo source chooser. Otherwise
     * it shows a denial tip whose callback calls this method again, so the user can retry any
     * number of times.
     */
    private fun requestPermissions() {
        PermissionX.init(this).permissions(Constants.EDIT_PERMISSIONS.toList()).request(object : RequestCallback {
            override fun onResult(
                allGranted: Boolean,
                grantedList: List<String>,
                deniedList: List<String>
            ) {
                if (allGranted) {
                    LogKit.i("All permissions : ${JsonUtils.toJson(grantedList)} has granted")
                    AppUtils.uploadBehaviorV2("用户注册页", "", "权限同意")
                    showPopupWindow()
                } else {
                    // isNoAsk becomes true if at least one denied permission reports no rationale,
                    // which covers the case where the system will no longer show the prompt. The
                    // tip style depends on it.
                    var isNoAsk = false
                    deniedList.forEach {
                        // Any permanently denied entry in deniedList sets isNoAsk, which decides
                        // which denial tip is shown.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this@PerfectInformationActivity, it)) isNoAsk = true
                    }
                    LogKit.i("Permissions : ${JsonUtils.toJson(grantedList)} has granted")
                    LogKit.i("Permissions : ${JsonUtils.toJson(deniedList)} has denied")
                    permissionsDeniedTip(this@PerfectInformationActivity, isNoAsk) {
                        AppUtils.uploadBehaviorV2("用户注册页", "", "权限拒绝")
                        requestPermissions()
                    }
                }
            }
        })
    }

    /**
     * Entry point of the avatar flow: a pre-permission explanation dialog whose confirm starts
     * requestPermissions, then showPopupWindow, the picker, and finally onActivityResult.
     */
    private fun selectPicture() {
        AppUtils.umengEventObject(this, "even_uploading_photograph")
        AppUtils.uploadBehaviorV2("用户注册页", "", "点击选择头像")
        DialogUtils.getInstance()
            .permissionsPreListDialog(
                this,
                false,
                true,
                false,
                true,
                object : DialogUtils.CommonConfirmOnClickListener {
                    override fun onConfirmClick(view: View?) {
                        requestPermissions()
                    }
                })
    }

    companion object {
        /**
         * The crop output is capped at 1440 × 1440 with a 1:1 aspect ratio, as passed to CropUtil
         * in onActivityResult.
         */
        private const val CROP_HEIGHT = 1440
        private const val CROP_WIDTH = 1440
        /**
         * Request codes that let onActivityResult tell the picker result from the crop result.
         */
        private const val REQUEST_CROP_HEAD_IMG = 2003
        private const val REQUEST_SELECT_PIC = 1002

        @JvmStatic
        fun start(context: Context, i: String?) {
            val reqContext = Intent(context, PerfectInformationActivity::class.java)
            reqContext.putExtra("registerGift", i)
            context.startActivity(reqContext)
        }
    }

    /**
     * Connects view model state to the UI. Default data fills the form. A submit success runs
     * updateFirstUserInfoData. A random nickname is applied only while male is checked. Each
     * userHeadImgDetectState value is submitted as the avatar together with the current form
     * values.
     */
    override fun initBinding() {

        viewModel.userDefaultNameState.observeState(this) {
            onSuccess {
                setUserDefaultData(it)
            }
        }


        viewModel.firstUpdateUserInfoState.observeState(this) {
            onSuccess {
                updateFirstUserInfoData(it)
            }
        }
        viewModel.randomNicknameState.observeState(this) {
            onSuccess {
                // Empty random nicknames are ignored. With female checked, a result is dropped
                // entirely and mRandomNickname is not updated.
                if (it.randomNickname.isNotEmpty()) {
                    if (binding.radioBtnMale.isChecked) {
                        mRandomNickname = it.randomNickname
                        binding.etUserName.setText(it.randomNickname)
                    }
                }
            }
        }
        viewModel.userHeadImgDetectState.observe(this) {
            // Age and sex are read again from the form at this point. userName, birthday and
            // invitationCode are the field values saved by the last commitInfo call.
            val age = AgeUtil.getIntStr(binding.etAge.text.toString())
            val sex = if (binding.radioBtnMale.isChecked) "1" else "2"
            viewModel.firstUpdateUserInfoCase(
                it.toString(),
                sex,
                userName,
                birthday,
                age,
                invitationCode
            )
        }

    }

    override fun initData() {
        viewModel.userDefaultName()
    }

    /**
     * Sets up the toolbar, status bar and two-part title, reports device identifiers, and presets
     * the age text. The age field is then non-empty, so commitInfo's age check passes even if the
     * picker is never opened.
     */
    override fun initView() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        StatusBarCompat.compat(this, 0)
        AppUtils.uploadBehaviorV2("用户注册页", "", "浏览")
        binding.tv1.text = getString(R.string.perfect_title_1).spanAppend("\n").spanAppend(
            getString(R.string.perfect_title_2),
            arrayOf<Any>(ColorSpan("#5D5D5D"), AbsoluteSizeSpan(18, true))
        )
        var deviceId = AppUtils.getDeviceId(this)
        val androidId = AppUtils.getAndroidId(this)
        // Falls back to the unique device id when getDeviceId is empty. The resulting deviceId is
        // passed in two argument slots of userDeviceUse.
        if (deviceId.isEmpty()) deviceId = AppUtils.getUniqueDeviceId(this)
        val androidDeviceId = AppUtils.getLocalUniqueDeviceId()
        trackerViewModel.userDeviceUse(
            deviceId,
            androidId,
            deviceId,
            androidDeviceId,
            "",
            "",
            "",
            "",
            "",
            "1",
            "",
            ""
        )
        binding.tvChooseAgeTips.visible()
        binding.etAge.setText("28岁")
        AppUtils.umengEventObject(this, "even_register")
        showInvite()
    }

    /**
     * Server flag from setUserDefaultData. The female radio branch reveals invitation fields only
     * when it equals 1, and 0 before the data arrives means hidden.
     */
    private var showInvitationCode = 0

    /**
     * Fills the form from server defaults. The nickname is used if non-empty, otherwise name. It
     * also prepares the optional dialog, sets invitation field visibility, and for a male
     * selection takes the server avatar and picks a nickname source.
     */
    private fun setUserDefaultData(it: UserDefaultBean) {
        val title = if (it.nickname.isNullOrEmpty()) it.name else (it.nickname ?: "")
        mDefalultName = title
        binding.etUserName.setText(mDefalultName)
        // Puts the cursor after the prefilled name. For example, a 6-character default gives
        // selection index 6.
        binding.etUserName.setSelection(mDefalultName.length)
        if (it.show == "1") {
            enterCloseDialogV2 =
                EnterCloseDialogV2.newInstance(it.title, it.content, it.close, it.enter)
        }

        showInvitationCode = it.showInvitationCode // 1 邀请码出现
        // With the flag on, visibility follows AppUtils.isFemale(), and the saved "invitationCode"
        // from MMKV prefills the field whichever branch ran.
        if (showInvitationCode == 1) {
            if (AppUtils.isFemale()) {
                binding.tvTextInvitationCode.visible()
                binding.etInvitationCode.visible()
                binding.viewLineInvitationCodeBottom.visible()
                binding.ivHeadImg.visible()
            } else {
                binding.tvTextInvitationCode.invisible()
                binding.etInvitationCode.invisible()
                binding.viewLineInvitationCodeBottom.invisible()
                binding.ivHeadImg.gone()
            }
            binding.etInvitationCode.setText(MMKVUtils.getString("invitationCode", ""))
        }
        // For male, a non-empty server avatar replaces headImg. The image view is loaded but kept
        // gone. A random nickname is requested only when the server sent none.
        if (binding.radioBtnMale.isChecked) {
            if (!it.headerImg.isNullOrEmpty()) {
                headImg = it.headerImg
            }
            binding.ivHeadImg.gone()
            GlideImageLoader.loadAdapterCircle(this@PerfectInformationActivity, headImg, binding.ivHeadImg)
            if (it.nickname.isNullOrEmpty()) {
                viewModel.randomNickname("1")
            } else {
                mRandomNickname = it.nickname
            }
        }
    }

    /**
     * Both branches hide the invitation label, field and underline. They differ only in whether
     * the "next" text that reveals them is visible. The condition compares fixed string literals,
     * so its result does not depend on runtime state.
     */
    private fun showInvite() {
        if (
            TextUtils.equals("tcqy_baidufeed", "tcqy_huawei") ||
            TextUtils.equals("tcqy_baidufeed", "tcqy_oppo") ||
            TextUtils.equals("tcqy_baidufeed", "tcqy_vivo") ||
            TextUtils.equals("tcqy_baidufeed", "tcqy_xiaomi") ||
            TextUtils.equals("tcqy_baidufeed", "tcqy_share") ||
            TextUtils.equals("tcqy_baidufeed", "tcqy_official")
        ) {
            binding.tvTextNext.visibility = View.VISIBLE
            binding.tvTextInvitationCode.invisible()
            binding.etInvitationCode.invisible()
            binding.viewLineInvitationCodeBottom.invisible()
        } else {
            binding.tvTextNext.visibility = View.GONE
            binding.tvTextInvitationCode.invisible()
            binding.etInvitationCode.invisible()
            binding.viewLineInvitationCodeBottom.invisible()
        }
    }

    /**
     * Connects all form controls. Age opens the wheel picker, submit runs commitInfo, the avatar
     * starts selectPicture, the change-name text asks for a random nickname, and the gender group
     * toggles the female and male layouts.
     */
    override fun setListener() {
        binding.etAge.throttleClick {
            AppUtils.umengEventObject(this, "even_date_birth")
            popSelector(R.array.array_edit_info_age, binding.etAge)
            hideKeyboard()
        }
        binding.btnCommitInfo.throttleClick {
            commitInfo(binding)
        }
        binding.ivHeadImg.throttleClick {
            selectPicture()
        }
        binding.tvChangeName.throttleClick {
            // When AppUtils.isFastClick(2000) returns false, the request is refused with a toast,
            // on top of the throttleClick wrapper.
            if (!AppUtils.isFastClick(2000)) {
                ToastKit.show("您操作过于频繁")
                return@throttleClick
            }
            AppUtils.umengEventObject(
                this, UmengEvent.EVEN_REGISTER_RANDOM_NICKNAME
            )
            viewModel.randomNickname("1")
        }
        binding.etUserName.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
            if (hasFocus)
                AppUtils.umengEventObject(this, "even_nickname")
        }
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_btn_female -> {
                    AppUtils.umengEventObject(this, "even_gender_female")
                    // Invitation field, avatar image, default avatar and the one-time gender
                    // confirmation appear only when the server flag is 1. The default nickname is
                    // restored either way.
                    if (showInvitationCode == 1)
                    {
                        binding.tvChangeName.gone()
                        binding.tvTextInvitationCode.visible()
                        binding.etInvitationCode.visible()
                        binding.ivHeadImg.visible()
                        binding.viewLineInvitationCodeBottom.visible()
                        binding.tvTextNext.visibility = View.GONE
                        GlideImageLoader.loadAdapterCircle(
                            this,
                            R.mipmap.ic_perfect_head_img,
                            this.binding.ivHeadImg
                        )
                        PopConfirm.show(
                            this@PerfectInformationActivity,
                            "性别确认后不能修改哦，请如实选择",
                            "",
                            "确定"
                        )
                    }
                    binding.etUserName.setText(mDefalultName)
                    binding.tvChooseAgeTips.invisible()
                }
                R.id.radio_btn_male -> {
                    AppUtils.umengEventObject(this, "even_gender_male")
                    binding.tvChooseAgeTips.visible()
                    binding.tvChangeName.visible()
                    // Switching to male restores the stored random nickname, hides the invitation
                    // and avatar views, and lets showInvite decide the "next" text.
                    binding.etUserName.setText(mRandomNickname)
                    GlideImageLoader.loadAdapterCircle(
                        this@PerfectInformationActivity,
                        headImg,
                        binding.ivHeadImg
                    )
                    binding.tvTextInvitationCode.invisible()
                    binding.etInvitationCode.invisible()
                    binding.ivHeadImg.gone()
                    binding.viewLineInvitationCodeBottom.invisible()
                    showInvite()
                }
            }
        }

        // Reveals the invitation label, field and underline, and hides itself so it works once
        // until another branch shows it again.
        binding.tvTextNext.setOnClickListener {
            binding.tvTextInvitationCode.visibility = View.VISIBLE
            binding.etInvitationCode.visibility = View.VISIBLE
            binding.viewLineInvitationCodeBottom.visibility = View.VISIBLE
            binding.tvTextNext.visibility = View.GONE

        }

    }

    private fun showPopupWindow() {
        // Item type 3 opens the camera and type 4 opens a single-image album without GIF or video.
        // Any other type does nothing. Both return through REQUEST_SELECT_PIC.
        PopSelectPhoto.show(this@PerfectInformationActivity, viewModel.popItems, {
            when(it.type) {
                3 -> {
                    EasyPhotos.createCamera(this@PerfectInformationActivity, false)
                        .setFileProviderAuthority(Constants.PROVIDER_AUTHORITY) //FileProvider authority
                        .start(REQUEST_SELECT_PIC)
                }
                4 -> {
                    EasyPhotos.createAlbum(
                        this@PerfectInformationActivity,
                        true, false, GlideEngine.getInstance()
                    ).setCount(1)
                        .setFileProviderAuthority(Constants.PROVIDER_AUTHORITY) //FileProvider authority
                        .setGif(false)
                        .setVideo(false)
                        .start(REQUEST_SELECT_PIC)
                }
            }
        })
    }

    /**
     * Runs after a successful submit. It stores the returned counters and profile values, accepts
     * a pending invite, syncs name and avatar to NIM, removes this activity class from AppManager,
     * and routes to the next screen.
     */
    private fun updateFirstUserInfoData(data: FirstUpdateUserInfoBean) {
        // Missing counters are stored as "0" rather than left unset.
        MMKVUtils.saveString("oneClickGift", data.oneClickGift ?: "0")
        MMKVUtils.saveString("videoCardNum", data.videoCardNum ?: "0")
        MMKVUtils.saveString("diamond", data.diamond ?: "0")
        // The age in years, parsed from the age text that was submitted.
        MMKVUtils.saveInt("EXTRA_USER_AGE", AgeUtil.getInt(binding.etAge.text.toString()))
        MMKVUtils.saveString("EXTRA_USER_NAME", data.nickName)
        // openInstallInfo 存在时接受邀请
        val openInstallInfo = MMKVUtils.getString("openInstallInfo", "")
        if (openInstallInfo?.isNotEmpty() == true) viewModel.acceptInvite(openInstallInfo, data.headImg ?: "")
        // This overwrites the server nickName saved a few lines above with the text currently in
        // the name field.
        MMKVUtils.saveString("EXTRA_USER_NAME", binding.etUserName.text.toString())
        MMKVUtils.saveBoolean("extra_token", false)
        val gender = if (binding.radioBtnMale.isChecked) "1" else "2"
        MMKVUtils.saveString("EXTRA_GENDER", gender)
        // EXTEND and AVATAR both carry the server-returned avatar.
        headImg = data.headImg ?: ""
        val extendMap = mapOf("headImg" to headImg)
        val fieldMap = mapOf(
            UserInfoFieldEnum.EXTEND to extendMap,
            UserInfoFieldEnum.Name to userName,
            UserInfoFieldEnum.AVATAR to headImg,
        )

        // The NIM update is asynchronous. Its result is only logged, and navigation below does not
        // wait for it.
        NIMClient.getService(UserService::class.java).updateUserInfo(fieldMap)
            .setCallback(object : NimRequestCallback<Void> {
                override fun onException(p0: Throwable) {
                    LogKit.e("更新失败" + p0.message)
                }

                override fun onFailed(p0: Int) {
                    LogKit.e("更新失败" + p0)
                }

                override fun onSuccess(p0: Void?) {
                    LogKit.i(
                        "更新成功"
                    )
                }
            })

        NIMClient.getService(UserService::class.java)
            .getUserInfo(AppContext.getInstance().currentUserId)
        AppManager.getInstance().removeActivitiesOfClass(PerfectInformationActivity::class.java)
        // A missing bindTel counts as "1", which goes to MainActivity. With "2", male goes to
        // MainActivity and female goes to BindTelActivity. If neither radio button is checked, no
        // screen is started.
        val bindTel = MMKVUtils.getString("bindTel", "1") ?: "1"
        if (bindTel == "2") {
            if (binding.radioBtnMale.isChecked) {
                val bundle = bundleOf()
                val intent = Intent(
                    this,
                    MainActivity::class.java
                )
                intent.putExtras(bundle)
                startActivity(intent)
            } else if (binding.radioBtnFemale.isChecked) {
                val bundle = bundleOf()
                val intent = Intent(
                    this,
                    BindTelActivity::class.java
                )
                intent.putExtras(bundle)
                startActivity(intent)
            }
        } else {
            val bundle = bundleOf()
            val intent = Intent(
                this,
                MainActivity::class.java
            )
            intent.putExtras(bundle)
            startActivity(intent)
        }


    }


    /**
     * Handles the two avatar steps. A picker result runs through viewModel.doPicture and then a
     * square crop. A crop result sets headImg to the crop output's local path and shows it.
     * Cancelled results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == REQUEST_CROP_HEAD_IMG) {
            // A successful crop result without data only logs failure. headImg keeps its earlier
            // value.
            if (data == null) {
                AppUtils.uploadBehaviorV2("用户注册页", "", "裁剪失败")
            } else {
                headImg = UCrop.getOutput(data)?.path ?: ""
                GlideImageLoader.loadAdapterCircle(this, headImg, binding.ivHeadImg)
                AppUtils.uploadBehaviorV2("用户注册页", "", "裁剪完成")
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_PIC) {
            val photoList = data?.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult") ?: arrayListOf()
            // An empty or missing picker list stops here without cropping.
            if (photoList.isEmpty()) return
            viewModel.doPicture(this, photoList) {
                AppUtils.uploadBehaviorV2("用户注册页", "", "选择完图片 去裁剪图片")
                // A timestamp in milliseconds makes each crop output file name unique within the
                // disk cache images folder.
                val cropOut = DirectorManager.getDiskCachePath(this) + "/images/" + System.currentTimeMillis()
                CropUtil.startCropForResult(
                    it[0].path, cropOut, 1F, 1F, CROP_WIDTH, CROP_HEIGHT, this, REQUEST_CROP_HEAD_IMG
                )
            }
        }
    }

    /**
     * Back logs the user out and opens the phone-code login before the default back handling, so
     * leaving this screen abandons the registration session.
     */
    override fun onBackPressed() {
        AppUtils.uploadBehaviorV2("用户注册页", "", "用户注册页退出登录按钮点击")
        AppContext.getInstance().outLogin()

        LoginTelCodeActivity.start(this@PerfectInformationActivity)
        super.onBackPressed()
    }
}
