/*
 * One shared hub keeps a LiveData per key, created on first use. Posts land on the main thread,
 * and each observer filters them by type.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap

/** Messages by key, delivered on the main thread; an observer without an owner listens for the app's life. */
class MessageHub private constructor() {
    val core = Core()

    class Core {
        private val channels = ConcurrentHashMap<String, MutableLiveData<Any?>>()

        // getOrPut on a ConcurrentHashMap keeps one channel per key even when threads race to
        // create it.
        private fun channel(key: String) = channels.getOrPut(key) { MutableLiveData() }

        fun <T> observe(key: String, type: Class<T>, owner: LifecycleOwner?, observer: Observer<T>) {
            // Values not of the requested type are dropped, null included, because
            // isInstance(null) is false.
            val typed = Observer<Any?> { if (type.isInstance(it)) observer.onChanged(type.cast(it)) }
            // Both forms must be called on the main thread. A new observer first receives the
            // channel's latest value, and a forever observer is never removed here.
            if (owner == null) channel(key).observeForever(typed) else channel(key).observe(owner, typed)
        }

        fun post(key: String, value: Any?) {
            // Several posts made before the main thread runs collapse into the last value.
            channel(key).postValue(value)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_KEY = StringDecoder.decode("")

        @JvmField
        val shared = MessageHub()

        @JvmStatic
        fun subscribe(key: String, owner: LifecycleOwner?, observer: Observer<Any>) {
            shared.core.observe(key, Any::class.java, owner, observer)
        }
    }
}
