/*
 * Wraps a suspend network call in a one-value cold Flow and collects it in a lifecycle scope or a
 * caller-supplied scope. The ApiResponse is handed to a ResponseListener through one of three
 * collector classes. The loading variant hooks showLoading and dismissLoading onto the flow's
 * start and completion.
 */
package app.ktx

import androidx.lifecycle.lifecycleScope
import com.calnelio.component.base.LoadingDisplay
import com.calnelio.net.entity.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import listener.ResponseListener

fun <T> LoadingDisplay.launchAndCollect(
    requestBlock: suspend () -> ApiResponse<T?>,
    listenerBuilder: ResponseListener<T>.() -> Unit
) {
    // lifecycleScope is the LoadingDisplay's lifecycle scope, so the request is cancelled when
    // that lifecycle is destroyed.
    lifecycleScope.launch {
        launchFlow(requestBlock).collect(LaunchCollector(listenerBuilder))
    }
}

/**
 * CoroutineScope(viewModelScope)发起网络请求, 并收集数据
 */
fun <T> launchAndCollect(
    viewModelScope: CoroutineScope,
    requestBlock: suspend () -> ApiResponse<T?>,
    listenerBuilder: ResponseListener<T>.() -> Unit
) {
    viewModelScope.launch {
        launchFlow(requestBlock).collect(ViewModelCollector(listenerBuilder))
    }
}


fun <T> launchFlow(
    netScope: suspend () -> ApiResponse<T?>,
    onStart: (() -> Unit)? = null,
    onComplete: (() -> Unit)? = null
): Flow<ApiResponse<T?>> {
    // Emits exactly one value; if netScope throws, collect rethrows inside the launched coroutine.
    return flow<ApiResponse<T?>> {
        val apiResponse = netScope()
        emit(apiResponse)
    }.onStart { onStart?.invoke() }
        .onCompletion {
            // onCompletion runs on success, failure and cancellation, so the loading dialog is
            // dismissed in each case.
            onComplete?.invoke()
        }
}

/**
 * 网络请求带上加载框，加载框的显示和关闭外部控制，
 * UI 状态的变化，需要通过 ResponseListener 来控制
 */
fun <T> LoadingDisplay.launchWithLoadingAndCollect(
    requestBlock: suspend () -> ApiResponse<T?>,
    listenerBuilder: ResponseListener<T>.() -> Unit,
) {
    lifecycleScope.launch {
        launchFlow(requestBlock,
            onStart = {
                showLoading()
            }, onComplete = {
                dismissLoading()
            }).collect(LoadingCollector(listenerBuilder))
    }
}
