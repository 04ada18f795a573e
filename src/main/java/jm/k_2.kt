// okio.ForwardingSource (k: read, open for subclasses written against the letter name).
package jm

import okio.Buffer
import okio.ForwardingSource
import okio.Source

abstract class k_2(delegate: Source) : ForwardingSource(delegate) {
    open fun k(sink: Buffer, byteCount: Long): Long = super.read(sink, byteCount)

    override fun read(sink: Buffer, byteCount: Long): Long = k(sink, byteCount)
}
