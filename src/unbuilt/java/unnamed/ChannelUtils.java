/*
 * Holds two shared ChannelOperation constants and two static helpers: the absolute area of a
 * triangle given as a flat coordinate array, and a buffer step that checks a capacity and then
 * either fuses it into a FusableChannel or wraps the channel in an mt.
 */
package unnamed;

public abstract class ChannelUtils {
    public static final ChannelOperation REGISTER_OP;
    public static final ChannelOperation[] OPERATIONS;

    static {
        ChannelOperation channelOperation = new ChannelOperation("register", -1, 1L, true);
        REGISTER_OP = channelOperation;
        OPERATIONS = new ChannelOperation[]{channelOperation, new ChannelOperation("unregister", -1, 1L, true)};
    }

    public static float triangleArea(float[] fArr) {
        // Arrays shorter than six floats give 0; entries after index 5 are ignored.
        if (fArr.length < 6) {
            return 0.0f;
        }
        // Shoelace formula over (x1, y1, x2, y2, x3, y3)
        float abs = ((fArr[2] * fArr[5] + (fArr[1] * fArr[4] + fArr[0] * fArr[3])) - fArr[3] * fArr[4] - fArr[1] * fArr[2] - fArr[0] * fArr[5]) * 0.5f;
        // Taking the absolute value makes both point orders give the same area; for
        // (0,0),(2,0),(0,2) the sum is 4, halved to 2.
        return abs < 0.0f ? -abs : abs;
    }

    public static ul0 buffer(ul0 channel, int i) {
        // Accepted capacities are any non-negative value, -2 and -1; -1 becomes capacity 0 with
        // DROP_OLDEST, the rest keep SUSPEND, and anything else reports an error and returns null.
        if (i >= 0 || i == -2 || i == -1) {
            fr bufferOverflow = fr.SUSPEND;
            fr bufferOverflow2 = bufferOverflow;
            if (i == -1) {
                bufferOverflow2 = fr.DROP_OLDEST;
                i = 0;
            }
            if (channel instanceof FusableChannel) {
                FusableChannel fusableChannel = (FusableChannel) channel;
                if ((1 & 2) != 0) {
                    i = -3;
                }
                if ((1 & 4) != 0) {
                    bufferOverflow2 = bufferOverflow;
                }
                return fusableChannel.fuse(DefaultTag.INSTANCE, i, bufferOverflow2);
            }
            return new mt(channel, DefaultTag.INSTANCE, i, bufferOverflow2);
        }
        x51.error(zf0.describe(i, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was "));
        return null;
    }
}
