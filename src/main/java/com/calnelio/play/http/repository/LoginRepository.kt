package com.calnelio.play.http.repository

import com.calnelio.net.entity.ApiResponse

/** Sign-in calls of the login screens. */
class LoginRepository {

    /** Asks the server to text a verification code to [tel]. */
    suspend fun sendVerifySms(tel: String, type: String): ApiResponse<Any> =
        apiCall { sendVerifySms(options("tel" to tel, "type" to type)) }
}
