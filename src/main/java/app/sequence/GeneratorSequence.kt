package app.sequence

import app.lambdas.SequenceLambdas

/**
 * Yields initialValue() first, then block of each value in turn, and ends where either gives null.
 */
class GeneratorSequence<T>(private val initialValue: () -> T?, val block: (T) -> T?) : Sequence<T> {

    override fun iterator(): Iterator<T> {
        // Publishes this sequence's first value globally; any later iterator() call on another
        // sequence replaces it.
        SequenceLambdas.initial = initialValue
        return GeneratorIterator(this)
    }
}
