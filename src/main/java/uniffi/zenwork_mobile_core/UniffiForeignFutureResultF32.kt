/*
 * JNA struct carrying a Float return value and a by-value call status, both zero or fresh by
 * default.
 */
package uniffi.zenwork_mobile_core

import com.sun.jna.Structure

/**
 * JNA lays the fields out in native memory in exactly this order.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureResultF32(
    @JvmField var returnValue: Float = 0.0f,
    @JvmField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    class UniffiByValue(
        returnValue: Float = 0.0f,
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureResultF32(returnValue, callStatus), ByValue

    internal fun uniffiSetValue(other: UniffiForeignFutureResultF32) {
        returnValue = other.returnValue
        // Assigns the status object reference rather than copying its contents.
        callStatus = other.callStatus
    }
}
