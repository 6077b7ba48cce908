package app.lambdas

/**
 * The first value of the sequence being iterated, as given by the code that built it.
 */
object SequenceLambdas {
    /**
     * Shared by every sequence: each GeneratorSequence.iterator() call overwrites it, so the most
     * recent call wins.
     */
    var initial: () -> Any? = { null }

    fun initialValue(): Any? = initial()
}
