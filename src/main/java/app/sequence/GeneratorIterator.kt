package app.sequence

import app.lambdas.SequenceLambdas
import java.util.NoSuchElementException

/**
 * Lazily yields values: the first from SequenceLambdas.initialValue(), each later one by applying
 * sequence.block to the previous value.
 */
internal class GeneratorIterator<T>(private val sequence: GeneratorSequence<T>) : Iterator<T> {

    private var nextValue: Any? = null

    // -2: henüz başlamadı, -1: sıradaki değer hesaplanmalı, 0: bitti, 1: değer hazır
    private var state: Int = -2


    /**
     * From state -2 this seeds the first value; otherwise it feeds the previous value to block.
     * A null value sets state 0, which ends the sequence.
     */
    fun computeNext() {
        nextValue = if (state == -2) {
            SequenceLambdas.initialValue()
        } else {
            // The previous value must be non-null here, since the !! on the next line throws on a
            // null.
            val block = sequence.block as (Any?) -> Any?
            block(nextValue!!)
        }
        state = if (nextValue == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        // Negative states mean no value is ready; computing here makes repeated hasNext() calls
        // idempotent until next() consumes the value.
        if (state < 0) {
            computeNext()
        }

        return state == 1
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        // Lets next() work without a prior hasNext() call.
        if (state < 0) {
            computeNext()
        }
        if (state == 0) throw NoSuchElementException()

        val result = nextValue as T

        // Marks the value as consumed so the next call derives a fresh one from it.
        state = -1

        return result
    }
}
