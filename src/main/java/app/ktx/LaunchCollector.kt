/*
 * Collects each ApiResponse from a request launched in a LoadingDisplay's lifecycle scope and
 * passes it, with the listener builder, to dispatchResponse.
 */
package app.ktx

import com.calnelio.net.entity.ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import listener.ResponseListener
import listener.dispatchResponse

class LaunchCollector<T> constructor(private val listenerBuilder: ResponseListener<T>.() -> Unit) :
    FlowCollector<ApiResponse<T?>> {
    override suspend fun emit(response: ApiResponse<T?>) {
        handleResponse(response)
    }

    private fun handleResponse(response: ApiResponse<T?>) {
        dispatchResponse(response, listenerBuilder)
    }
}
