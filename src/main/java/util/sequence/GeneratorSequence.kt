/*
 * Builds a lazy sequence from a seed function and a step function, and it ends at the first null.
 * Each iterator starts again from the seed, and it computes a value only when hasNext or next asks
 * for one.
 */
package util.sequence

class GeneratorSequence<T : Any>(
    private val start: () -> T?,
    private val getNextValue: (T) -> T?
) : Sequence<T> {

    override fun iterator(): Iterator<T> {
        return GeneratorIterator(this)
    }

    class GeneratorIterator<T : Any>(private val sequence: GeneratorSequence<T>) : Iterator<T> {
        private var state = -2 // -2 = initial value needed; -1 = next value needed; 0 = done; 1 = value ready
        private var current: T? = null

        private fun computeNext() {
            val value = if (state == -2)
                sequence.start()
            else {
                // Here current is non-null, because state -1 is set only after next has handed out
                // a non-null value.
                sequence.getNextValue(current!!)
            }
            current = value
            state = if (value == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            if (state < 0)
                computeNext()
            return state == 1
        }

        override fun next(): T {
            if (state < 0)
                computeNext()

            if (state == 0)
                throw NoSuchElementException()

            val result = current as T
            // Marks the value as used, so the following call computes its successor and no value
            // is returned twice.
            state = -1
            return result
        }
    }

}
