/*
 * Mutable per-stream record: a buffer made with the state, source and target set later, a position
 * starting at zero, and an end flag.
 */
package unnamed;

public final class StreamState {
  public final StreamBuffer buffer;

  public StreamSource source;

  public StreamTarget target;

  public long position;

  public boolean finished;

  public StreamState() {
    super();
    this.position = 0L;

    this.finished = false;

    this.buffer = new StreamBuffer();
  }
}
