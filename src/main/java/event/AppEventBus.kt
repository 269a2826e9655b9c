package event

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's lifecycle-aware event bus: one stream per event class. An observer sees what is posted
 * after it subscribed, plus the last event if that one was posted through [getSticky]. Observers
 * bound to a LifecycleOwner are removed when it is destroyed. Posts from other threads are delivered
 * on the main thread.
 */
object AppEventBus {
    private class Envelope(val seq: Int, val value: Any?, val sticky: Boolean)

    private class Stream {
        val data = MutableLiveData<Envelope>()
        @Volatile
        var seq = 0
        val forever = ConcurrentHashMap<Observer<*>, Observer<Envelope>>()
    }

    private val streams = ConcurrentHashMap<Class<*>, Stream>()
    private val main = Handler(Looper.getMainLooper())

    private fun stream(type: Class<*>): Stream = streams.getOrPut(type) { Stream() }

    @JvmStatic
    fun <T> get(type: Class<T>): Channel<T> = Channel(stream(type), false)

    @JvmStatic
    fun <T> getSticky(type: Class<T>): Channel<T> = Channel(stream(type), true)

    @JvmStatic
    fun <T> with(type: Class<T>): Channel<T> = get(type)

    @JvmStatic
    fun <T> observe(type: Class<T>): Channel<T> = get(type)

    class Channel<T> internal constructor(private val stream: Any, private val sticky: Boolean) {
        private val s get() = stream as Stream

        fun post(value: T) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                s.data.value = Envelope(++s.seq, value, sticky)
            } else {
                main.post { s.data.value = Envelope(++s.seq, value, sticky) }
            }
        }

        fun send(value: T) = post(value)

        @Suppress("UNCHECKED_CAST")
        private fun wrap(observer: Observer<in T>): Observer<Envelope> {
            val from = s.seq
            return Observer { if (it != null && (it.seq > from || it.sticky)) observer.onChanged(it.value as T) }
        }

        fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            s.data.observe(owner, wrap(observer))
        }

        fun subscribe(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

        fun observeForever(observer: Observer<in T>) {
            val wrapped = wrap(observer)
            s.forever.put(observer, wrapped)?.let { s.data.removeObserver(it) }
            s.data.observeForever(wrapped)
        }

        fun removeObserver(observer: Observer<in T>) {
            s.forever.remove(observer)?.let { s.data.removeObserver(it) }
        }
    }
}
