// kotlinx.coroutines.android.HandlerContext (internal in the library): its constructor, handed on to Handler.asCoroutineDispatcher.
package sk

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

fun f_2(handler: Handler): HandlerDispatcher = handler.asCoroutineDispatcher()
