package uniffi.zenwork_mobile_core

/**
 * The cleaner interface for Object finalization code to run.
 *
 * The cleaner registers objects and returns cleanables.
 */
interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable

    /**
     * The empty companion object gives a place for companion extension functions.
     */
    companion object
}
