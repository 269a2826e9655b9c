/*
 * Collects responses for requests launched in a caller-supplied scope such as a ViewModel's. It
 * forwards each ApiResponse and the listener builder to dispatchResponse, with no loading dialog.
 */
package app.ktx

import com.calnelio.net.entity.ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import listener.ResponseListener
import listener.dispatchResponse

/**
 * ViewModel CoroutineScope网络请求的收集者
 */
class ViewModelCollector<T> constructor(private val listenerBuilder: ResponseListener<T>.() -> Unit) :
    FlowCollector<ApiResponse<T?>> {
    override suspend fun emit(response: ApiResponse<T?>) {
        handleResponse(response)
    }

    private fun handleResponse(response: ApiResponse<T?>) {
        dispatchResponse(response, listenerBuilder)
    }
}
