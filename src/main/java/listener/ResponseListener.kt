package listener

import com.calnelio.net.entity.ApiResponse

/** Callbacks for one server reply, filled in with the DSL `onSuccess {}`, `onFail { code, msg -> }`, `onThrowable {}`. */
class ResponseListener<T> {
    var success: (T) -> Unit = {}
    var fail: (Int, String?) -> Unit = { _, _ -> }
    var throwable: (Throwable) -> Unit = {}
    var complete: () -> Unit = {}

    fun onSuccess(block: (T) -> Unit) { success = block }
    fun onFail(block: (Int, String?) -> Unit) { fail = block }
    fun onThrowable(block: (Throwable) -> Unit) { throwable = block }
    fun onComplete(block: () -> Unit) { complete = block }
}

/** Hands [response] to the listener built by [listenerBuilder]: data on success, else the failure or the throwable. */
@Suppress("UNCHECKED_CAST")
fun <T> dispatchResponse(response: ApiResponse<T?>, listenerBuilder: ResponseListener<T>.() -> Unit) {
    val listener = ResponseListener<T>().apply(listenerBuilder)
    val error = response.error
    when {
        error != null -> listener.throwable(error)
        response.isSuccess -> listener.success(response.data as T)
        else -> listener.fail(response.errorCode, response.errorMsg)
    }
    listener.complete()
}
