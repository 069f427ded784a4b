/*
 * Passes a Float across the FFI unchanged as a direct value, and as four bytes inside a buffer.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterFloat: FfiConverter<Float, Float> {
    /**
     * lift and lower are identities. Only read and write touch a buffer.
     */
    override fun lift(value: Float): Float {
        return value
    }

    override fun read(buf: ByteBuffer): Float {
        return buf.getFloat()
    }

    override fun lower(value: Float): Float {
        return value
    }

    /**
     * getFloat and putFloat always move four bytes.
     */
    override fun allocationSize(value: Float) = 4UL

    override fun write(value: Float, buf: ByteBuffer) {
        buf.putFloat(value)
    }
}
