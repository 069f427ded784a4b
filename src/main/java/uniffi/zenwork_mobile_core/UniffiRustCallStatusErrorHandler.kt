/*
 * Lifts a failed call's error buffer into the caller's exception type E.
 */
package uniffi.zenwork_mobile_core

internal interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}
