/*
 * Collects responses for requests shown with a loading dialog. The dialog is handled by the flow's
 * start and completion hooks, so this only forwards each response.
 */
package app.ktx

import com.calnelio.net.entity.ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import listener.ResponseListener
import listener.dispatchResponse

/**
 * 加载框，带加载框网络请求的收集者
 */
class LoadingCollector<T> constructor(private val listenerBuilder: ResponseListener<T>.() -> Unit) :
    FlowCollector<ApiResponse<T?>> {
    override suspend fun emit(response: ApiResponse<T?>) {
        handleResponse(response)
    }

    private fun handleResponse(response: ApiResponse<T?>) {
        dispatchResponse(response, listenerBuilder)
    }
}
