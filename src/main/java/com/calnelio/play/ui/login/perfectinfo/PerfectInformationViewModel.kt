/*
 * Backs the complete-profile screen: default and random nicknames, the avatar upload and check,
 * the first profile submit and the invite acceptance. The avatar goes through an object-store
 * upload, then a server check of its key. Only a passing key reaches userHeadImgDetectState, and
 * the page then submits the profile with it. Upload and check failures are posted to
 * firstUpdateUserInfoState, the same state the submit reports on, so one observer shows every
 * failure of the flow.
 */
package com.calnelio.play.ui.login.perfectinfo

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.calnelio.net.entity.ApiResponse
import com.calnelio.play.AppContext
import com.calnelio.play.http.NetConfig
import com.calnelio.component.base.BaseViewModel
import com.calnelio.play.common.bean.FirstUpdateUserInfoBean
import com.calnelio.play.common.bean.UserDefaultBean
import com.calnelio.play.http.ali_oss.UpPictureBean
import com.calnelio.play.http.repository.apiCall
import com.calnelio.play.http.repository.options
import com.calnelio.play.pop.PopSelectPhoto
import com.huantansheng.easyphotos.models.album.entity.Photo
import livedata.StateLiveData

/** 随机昵称 */
class RandomNicknameBean(val randomNickname: String = "")

/**
 * 完善资料: 默认昵称、随机昵称、头像上传与检测、提交资料、接受邀请
 */
class PerfectInformationViewModel : BaseViewModel() {

    /**
     * Each state gets the response posted from its own request.
     */
    val userDefaultNameState = StateLiveData<UserDefaultBean>()
    /**
     * Also carries upload and avatar-check failures, not just the submit result.
     */
    val firstUpdateUserInfoState = StateLiveData<FirstUpdateUserInfoBean>()
    val randomNicknameState = StateLiveData<RandomNicknameBean>()

    /** 头像上传并检测通过后的地址 */
    val userHeadImgDetectState = MutableLiveData<String>()

    /** 选择头像的方式: 3 拍照, 4 相册 */
    val popItems = listOf(PopSelectPhoto.Item("拍照", 3), PopSelectPhoto.Item("从相册选择", 4))

    /**
     * Takes no fields; the server picks the default name.
     */
    fun userDefaultName() {
        launchNetScope({ apiCall { userDefaultName(options()) } }, { userDefaultNameState.postResponse(it) })
    }

    fun randomNickname(sex: String) {
        // The random name depends on the sex passed in.
        launchNetScope({ apiCall { randomNickname(options("sex" to sex)) } }, { randomNicknameState.postResponse(it) })
    }

    /**
     * headImg is expected to be the key that passed detectHeadImg.
     */
    fun firstUpdateUserInfoCase(headImg: String, sex: String, nickName: String, birthday: String, age: String, invitationCode: String) {
        launchNetScope({
            apiCall {
                firstUpdateUserInfoCase(options("headImg" to headImg, "sex" to sex, "nickName" to nickName,
                    "birthday" to birthday, "age" to age, "invitationCode" to invitationCode))
            }
        }, { firstUpdateUserInfoState.postResponse(it) })
    }

    /** 上传头像到 OSS, 检测通过后由 userHeadImgDetectState 把对象名交给页面继续提交资料 */
    fun uploadFiles(files: ArrayList<UpPictureBean<*>>, sex: String, nickName: String, birthday: String, age: String, invitationCode: String) {
        // Only the first file is uploaded; an empty list, or a first file without a path, returns
        // with no state posted.
        val path = files.firstOrNull()?.path ?: return
        // The key is built before uploading so the success callback can pass the same key to the
        // check.
        val key = NetConfig.createOSSFileDir() + NetConfig.createOSSFileName("jpg")
        AppContext.getInstance().uploadFile(null, key, path, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            // Upload success does not end the flow; the key must still pass the server check.
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) = detectHeadImg(key)
            // Builds a response with code -1 so the failure shows like a failed submit.
            override fun onFailure(request: PutObjectRequest?, e: ClientException?, s: ServiceException?) =
                firstUpdateUserInfoState.postResponse(ApiResponse(common = ApiResponse.Common(-1, "上传失败,请重新上传")))
        })
    }

    private fun detectHeadImg(key: String) {
        // Sends the object key, not a full URL, both to the check and to the page.
        launchNetScope({ apiCall { userHeadImgDetect(options("headImg" to key)) } }, {
            // postValue works from any thread. On failure the server's common and error parts are
            // copied into a FirstUpdateUserInfoBean-typed response so they can go on that state.
            if (it.isSuccess) userHeadImgDetectState.postValue(key)
            else firstUpdateUserInfoState.postResponse(ApiResponse(common = it.common, error = it.error))
        })
    }

    fun acceptInvite(openInstallInfo: String, headImg: String) {
        // The empty handler drops the result; accepting an invite never affects the flow.
        launchNetScope({ apiCall { acceptInvite(options("openInstallInfo" to openInstallInfo, "headImg" to headImg)) } }, {})
    }

    /** 选好的图片交给裁剪; 没有本地路径的图片不处理 */
    fun doPicture(activity: Activity, photos: List<Photo>, onPicked: (List<Photo>) -> Unit) {
        // Example: of 3 photos with one null and one empty path, only 1 reaches onPicked; if none
        // remain, or the activity is finishing, onPicked is not called.
        val picked = photos.filter { !it.path.isNullOrEmpty() }
        if (picked.isNotEmpty() && !activity.isFinishing) onPicked(picked)
    }
}
