/*
 * Holds a Byte result and its UniffiRustCallStatus in one JNA structure, plain or by value.
 */
package uniffi.zenwork_mobile_core

import com.sun.jna.Structure

@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureResultU8(
    @JvmField var returnValue: Byte = 0,
    @JvmField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    /**
     * The by-value form hands its arguments to the plain constructor unchanged.
     */
    class UniffiByValue(
        returnValue: Byte = 0,
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureResultU8(returnValue, callStatus), ByValue

    /**
     * Sets both fields from other's.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureResultU8) {
        returnValue = other.returnValue
        callStatus = other.callStatus
    }
}
