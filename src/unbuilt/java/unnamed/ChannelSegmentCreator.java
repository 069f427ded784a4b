/*
 * A function-reference object that makes a new channel segment from an id and the segment before
 * it. CREATE_SEGMENT is the single shared instance.
 */
package unnamed;

import java.util.Objects;

public final class ChannelSegmentCreator extends FunctionReference implements Function2 {

    public static final ChannelSegmentCreator CREATE_SEGMENT = new ChannelSegmentCreator(2, ChannelSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    public ChannelSegmentCreator(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long jLongValue = ((Number) obj).longValue();
        ChannelSegment segment = (ChannelSegment) obj2;
        ChannelSegment segment2 = ChannelSegments.INITIAL_SEGMENT;
        // The new segment gets the given id, links to the passed segment and takes that segment's
        // owner. requireNonNull throws NullPointerException if the owner is null.
        return new ChannelSegment(jLongValue, segment, Objects.requireNonNull(segment.owner), 0);
    }
}
