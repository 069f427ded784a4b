/*
 * Puts a Long result and its UniffiRustCallStatus in one JNA structure that can be passed by value
 * and refilled from another.
 */
package uniffi.zenwork_mobile_core

import com.sun.jna.Structure

/**
 * JNA reads the fields in this declared order, so returnValue precedes callStatus.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureResultU64(
    @JvmField var returnValue: Long = 0,
    @JvmField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    class UniffiByValue(
        returnValue: Long = 0,
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureResultU64(returnValue, callStatus), ByValue

    internal fun uniffiSetValue(other: UniffiForeignFutureResultU64) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }
}
