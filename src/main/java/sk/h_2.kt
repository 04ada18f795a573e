package sk

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher as g_2

object h_2 {

	init {
		// Main-thread dispatcher; stays null if it cannot be created
		val mainDispatcher: g_2? = runCatching { f_2(a(Looper.getMainLooper())) }.getOrNull()
	}

	@Volatile
	private lateinit var choreographer: Choreographer

	fun a(looper: Looper): Handler {
		return when {
			// On API 28 and later, the static createAsync factory is called through reflection, so
			// invoke gets a null receiver.
			Build.VERSION.SDK_INT >= 28 -> Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
			else -> {
				// Hidden async constructor; fall back to a plain handler when it does not exist
				val constructor = try {
					Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
				} catch (e: NoSuchMethodException) {
					return Handler(looper)
				}
				// The trailing true asks the hidden constructor for asynchronous messages, as
				// createAsync gives on newer releases.
				constructor.newInstance(looper, null, true)
			}

		}
	}

}
