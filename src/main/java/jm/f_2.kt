// okio.BufferedSink (holds the real sink; K: writeUtf8).
package jm

import okio.BufferedSink

class f_2(@JvmField val a: BufferedSink) {
    fun K(string: String): BufferedSink = a.writeUtf8(string)
}
