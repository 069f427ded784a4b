/*
 * JNA struct carrying a Double return value and a by-value call status, both zero or fresh by
 * default.
 */
package uniffi.zenwork_mobile_core

import com.sun.jna.Structure

/**
 * Native memory layout follows this sequence, so it must match the other side.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureResultF64(
    @JvmField var returnValue: Double = 0.0,
    @JvmField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    class UniffiByValue(
        returnValue: Double = 0.0,
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureResultF64(returnValue, callStatus), ByValue

    internal fun uniffiSetValue(other: UniffiForeignFutureResultF64) {
        returnValue = other.returnValue
        // Only the status reference moves across; both structs then share one status object.
        callStatus = other.callStatus
    }
}
