/*
 * Stores the eight constructor values so that f can later pass them unchanged to
 * FrameContent.compose, along with the composer taken from f's first argument.
 */
package unnamed;

public final class FrameCallback implements bq0 {
    public final FrameSpec scheduler;

    public final Chainable dispatcher;

    public final float threshold;

    public final nh2 renderer;

    public final long startTime;

    public final long duration;

    public final ly animation;

    public final int flags;

    public FrameCallback(FrameSpec scheduler, Chainable dispatcher, float threshold, nh2 renderer, long startTime, long duration, ly animation, int flags) {
        this.scheduler = scheduler;
        this.dispatcher = dispatcher;
        this.threshold = threshold;
        this.renderer = renderer;
        this.startTime = startTime;
        this.duration = duration;
        this.animation = animation;
        this.flags = flags;
    }

    // Re-runs the content with the captured arguments and updated change flags.
    @Override
    public final Object f(Object composerArg, Object changedArg) {
        // The first argument must be a qz, or the cast throws ClassCastException; the second
        // argument is never read.
        qz composer = (qz) composerArg;
        // The low bit is always set on the captured flags before ChangedFlags.update runs.
        int changedFlags = ChangedFlags.update(this.flags | 1);
        FrameContent.compose(this.scheduler, this.dispatcher, this.threshold, this.renderer, this.startTime, this.duration, this.animation, composer, changedFlags);
        // Returns k33.a every time.
        return k33.a;
    }
}
