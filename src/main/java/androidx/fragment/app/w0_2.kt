// Stands for kotlinx.coroutines.BuildersKt (runBlocking Z, withContext l0, launch S, async g) and androidx.room.util.StringUtil (appendPlaceholders f), merged by R8.
package androidx.fragment.app

import androidx.room.util.appendPlaceholders
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class w0_2 {
    companion object {
        @JvmStatic
        fun <T> Z(block: suspend CoroutineScope.() -> T): T = runBlocking(EmptyCoroutineContext, block)

        @JvmStatic
        suspend fun <T> l0(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

        /** launch$default: mask bit 1 leaves out the context, bit 2 the start. */
        @JvmStatic
        fun S(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
            scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, CoroutineStart.DEFAULT, block)

        /** async$default with the context left out (mask 1); start is the CoroutineStart ordinal. */
        @JvmStatic
        fun <T> g(scope: CoroutineScope, start: Int, block: suspend CoroutineScope.() -> T, mask: Int): Deferred<T> =
            scope.async(EmptyCoroutineContext, CoroutineStart.values()[start], block)

        @JvmStatic
        fun f(count: Int, builder: StringBuilder) = appendPlaceholders(builder, count)
    }
}
