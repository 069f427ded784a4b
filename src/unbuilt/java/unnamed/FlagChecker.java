/*
 * Reports whether a field holder's bit mask contains a given bit, treating a null holder or mask
 * as false, and builds a shared default codec once at class load.
 */
package unnamed;

public abstract class FlagChecker {

    public static final CodecHolder DEFAULT_CODEC;

    public static final boolean hasBit(FieldHolder fieldHolder, long j) {
        BitMask bitMask;
        if (fieldHolder == null || (bitMask = fieldHolder.getBitMask()) == null) {
            return false;
        }
        return bitMask.contains(j);
    }

    static {
        DefaultValueFactory factory = new DefaultValueFactory((byte) 7);
        DEFAULT_CODEC = new CodecHolder(factory, (byte) 0);
    }
}
