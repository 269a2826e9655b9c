/*
 * Adapts a three-argument failure callback (code, content, operator type) to the six-argument
 * auth-result callback, passing false for success and null for token and operator.
 */
package com.calnelio.play.ui.login

/**
 * 一键登录失败回调
 */
internal class OneKeyLoginAuthFailure(private val doAuthSuccess: (
    isSuccess: Boolean,
    token: String?,
    operator: String?,
    code: Int?,
    content: String?,
    operatorType: String?
) -> Unit) :
    (Int, String, String?) -> Unit {
    override fun invoke(code: Int, content: String, operatorType: String?) {
        doAuthSuccess(
            false,
            null,
            null,
            code,
            content,
            operatorType
        )
    }
}
