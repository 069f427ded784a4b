/*
 * JNA struct carrying a Short return value and a by-value call status, both zero or fresh by
 * default.
 */
package uniffi.zenwork_mobile_core

import com.sun.jna.Structure

/**
 * JNA maps fields to native memory in this order, value first, then status.
 */
@Structure.FieldOrder("returnValue", "callStatus")
internal open class UniffiForeignFutureResultI16(
    @JvmField var returnValue: Short = 0.toShort(),
    @JvmField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) : Structure() {
    class UniffiByValue(
        returnValue: Short = 0.toShort(),
        callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
    ): UniffiForeignFutureResultI16(returnValue, callStatus), ByValue

    internal fun uniffiSetValue(other: UniffiForeignFutureResultI16) {
        returnValue = other.returnValue
        // Reference assignment, so this and other end up sharing the same status object.
        callStatus = other.callStatus
    }
}
