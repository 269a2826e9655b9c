/*
 * Observers of this MutableLiveData get each reply split by dispatchResponse into the success,
 * fail or throwable callback, followed by complete. update sets the value on the calling thread,
 * which must be the main one, while postResponse goes through postValue.
 */
package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.calnelio.net.entity.ApiResponse
import listener.ResponseListener
import listener.dispatchResponse

/** LiveData of server replies; observers get them through the ResponseListener DSL. */
class StateLiveData<T> : MutableLiveData<ApiResponse<T?>>() {

    fun update(response: ApiResponse<T?>) { value = response }

    fun postResponse(response: ApiResponse<T?>) { postValue(response) }

    fun observeState(owner: LifecycleOwner, listenerBuilder: ResponseListener<T>.() -> Unit) {
        observe(owner) { dispatchResponse(it, listenerBuilder) }
    }
}
