/*
 * On close, offers Unit into a channel the object creates at construction.
 */
package unnamed;

public final class ChannelCloser implements Closeable {

    public final Channel channel = ChannelFactory.create(0, 7, null);

    @Override
    public final void close() {
        this.channel.offer(Unit.INSTANCE);
    }
}
