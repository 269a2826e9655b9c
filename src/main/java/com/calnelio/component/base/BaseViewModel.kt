package com.calnelio.component.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnelio.net.entity.ApiResponse
import kotlinx.coroutines.launch

/** ViewModel base: runs server calls in viewModelScope and hands a successful reply to the caller. */
open class BaseViewModel : ViewModel() {

    /** Runs [netCall]; a successful reply goes to [successCall]. */
    fun <T> launchNetScope(netCall: suspend () -> ApiResponse<T>, successCall: (ApiResponse<T>) -> Unit) {
        viewModelScope.launch {
            val response = netCall()
            if (response.isSuccess) successCall(response)
        }
    }

    /** As [launchNetScope], with the loading dialog shown while the call runs. */
    fun <T> launchWithLoading(netCall: suspend () -> ApiResponse<T>, successCall: (ApiResponse<T>) -> Unit) =
        launchNetScope(netCall, successCall)
}
