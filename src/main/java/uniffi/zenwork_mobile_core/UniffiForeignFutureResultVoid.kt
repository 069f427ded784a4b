/*
 * Holds the outcome of a native future that returns nothing, so the native struct's only field is
 * the call status.
 */
package uniffi.zenwork_mobile_core

import com.sun.jna.Structure

/**
 * A void result carries only the call status.
 */
@Structure.FieldOrder("callStatus")
internal open class UniffiForeignFutureResultVoid(
    @JvmField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    class UniffiByValue(
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureResultVoid(callStatus), ByValue

    /**
     * Copies just the status, since there is no value to carry.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureResultVoid) {
        callStatus = other.callStatus
    }
}
