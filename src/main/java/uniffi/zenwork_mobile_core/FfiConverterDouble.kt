/*
 * Passes a Double across the FFI unchanged as a direct value, and as eight bytes inside a buffer.
 */
package uniffi.zenwork_mobile_core

import java.nio.ByteBuffer

public object FfiConverterDouble: FfiConverter<Double, Double> {
    /**
     * lift and lower are identities. Only read and write touch a buffer.
     */
    override fun lift(value: Double): Double {
        return value
    }

    override fun read(buf: ByteBuffer): Double {
        return buf.getDouble()
    }

    override fun lower(value: Double): Double {
        return value
    }

    /**
     * getDouble and putDouble always move eight bytes.
     */
    override fun allocationSize(value: Double) = 8UL

    override fun write(value: Double, buf: ByteBuffer) {
        buf.putDouble(value)
    }
}
