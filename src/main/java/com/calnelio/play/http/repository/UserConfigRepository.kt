/*
 * Coroutine repositories run the same ApiService calls as the Rx code but return the ApiResponse
 * itself rather than its unwrapped data. apiCall moves to Dispatchers.IO and blocks there for the
 * first reply, and options builds the request envelope; each repository method combines the two.
 */
package com.calnelio.play.http.repository

import com.calnelio.net.entity.ApiResponse
import com.calnelio.net.entity.ResponseThrowable
import com.calnelio.play.common.bean.AppVersionsBean
import com.calnelio.play.common.bean.BlackListBean
import com.calnelio.play.common.bean.IdentityIdSearchBean
import com.calnelio.play.common.bean.OtherUserInfoBean
import com.calnelio.play.common.bean.UserPrivacyBean
import com.calnelio.play.http.ApiService
import com.calnelio.play.http.BaseReqEntity
import com.calnelio.play.http.HttpExceptionHandle
import com.calnelio.play.http.HttpRetrofit
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs one request off the main thread; a failure on the way comes back as the reply's [ApiResponse.error]. */
internal suspend fun <T> apiCall(request: ApiService.() -> Observable<ApiResponse<T>>): ApiResponse<T> =
    withContext(Dispatchers.IO) {
        try {
            // No transformer is composed, so success is not checked here; a reply with a failed
            // envelope is returned as is for the caller to inspect.
            HttpRetrofit.getInstance().apiService.request().blockingFirst()
        } catch (e: Throwable) {
            // An HTTP, IO or parse failure is packed into an ApiResponse rather than rethrown. It
            // keeps the original cause when there is one, else the handled throwable itself.
            val handled = HttpExceptionHandle.handleException(e)
            ApiResponse(error = ResponseThrowable(handled.cause ?: handled, handled.code, handled.msg))
        }
    }

/**
 * Every value is sent as a string: null becomes "" and numbers use toString, e.g. start 0 and rows
 * 20 give {"start":"0","rows":"20"}; a repeated key keeps its last value.
 */
internal fun options(vararg pairs: Pair<String, Any?>) =
    BaseReqEntity<Map<String, String>>().apply { options = pairs.associate { it.first to (it.second?.toString() ?: "") } }

/** The signed-in user's own settings and account on the server. */
class UserConfigRepository {

    suspend fun userAccountCancel(): ApiResponse<Any> = apiCall { userAccountCancel(options()) }

    suspend fun delUserBlackListCase(blackUserId: String): ApiResponse<Any> =
        apiCall { delUserBlackListCase(options("blackUserId" to blackUserId)) }

    suspend fun userAnonymitySetup(type: String, openStatus: String): ApiResponse<Any> =
        apiCall { userAnonymitySetup(options("type" to type, "openStatus" to openStatus)) }

    suspend fun otherUserInfoCase(otherUserId: String): ApiResponse<OtherUserInfoBean> =
        apiCall { otherUserInfoCase(options("otherUserId" to otherUserId)) }

    suspend fun userBlackListCase(start: Int, rows: Int): ApiResponse<BlackListBean> =
        apiCall { userBlackListCase(options("start" to start, "rows" to rows)) }

    suspend fun appVersions(): ApiResponse<AppVersionsBean> = apiCall { appVersions(options("type" to "1")) }

    suspend fun userPrivacyList(): ApiResponse<UserPrivacyBean> = apiCall { userPrivacyList(options()) }

    suspend fun identityIdSearch(identityId: String): ApiResponse<IdentityIdSearchBean> =
        apiCall { identityIdSearch(options("identityId" to identityId)) }
}
