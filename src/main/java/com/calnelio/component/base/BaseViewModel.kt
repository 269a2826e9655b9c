package com.calnelio.component.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnelio.net.LoadingEvent
import com.calnelio.net.NetErrorEvent
import com.calnelio.net.entity.ApiResponse
import event.AppEventBus
import kotlinx.coroutines.launch

/** ViewModel base: runs server calls in viewModelScope and hands a successful reply to the caller. */
open class BaseViewModel : ViewModel() {

    /** Runs [netCall]; a successful reply goes to [successCall], a failure's text to the screen as a [NetErrorEvent]. */
    fun <T> launchNetScope(netCall: suspend () -> ApiResponse<T>, successCall: (ApiResponse<T>) -> Unit) {
        viewModelScope.launch {
            val response = netCall()
            if (response.isSuccess) {
                successCall(response)
            } else {
                AppEventBus.get(NetErrorEvent::class.java).post(NetErrorEvent(response.errorMsg))
            }
        }
    }

    /** As [launchNetScope], with the loading dialog shown (a [LoadingEvent]) while the call runs. */
    fun <T> launchWithLoading(netCall: suspend () -> ApiResponse<T>, successCall: (ApiResponse<T>) -> Unit) {
        val loading = AppEventBus.get(LoadingEvent::class.java)
        loading.post(LoadingEvent(true))
        launchNetScope({
            try {
                netCall()
            } finally {
                loading.post(LoadingEvent(false))
            }
        }, successCall)
    }
}
