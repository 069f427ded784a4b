/*
 * A terminal BaseCompletable tied to a source: construction acquires the source and complete
 * releases it once, so every instance, including those made by withHandler, holds its own acquire.
 */
package unnamed;

public final class ChainedCompletable extends BaseCompletable {
    public final BooleanCallback handler;
    public final BaseCompletable source;

    public ChainedCompletable(long j, ChainContext chainContext, BooleanCallback booleanCallback, BaseCompletable baseCompletable) {
        super(j, chainContext);
        this.handler = booleanCallback;
        this.source = baseCompletable;
        baseCompletable.acquire();
    }

    @Override
    public final void complete() {
        BaseCompletable baseCompletable = this.source;
        // Only the first call acts. It closes this instance when its id differs from the source's,
        // releases the source, and unpins while holding CompletableSupport.LOCK.
        if (!this.completed) {
            if (this.id != baseCompletable.getId()) {
                close();
            }
            baseCompletable.release();
            this.completed = true;
            synchronized (CompletableSupport.LOCK) {
                unpin();
            }
            return;
        }
    }

    @Override
    public final BooleanCallback getHandler() {
        return this.handler;
    }

    @Override
    public final boolean isTerminal() {
        return true;
    }

    @Override
    public final BaseCompletable withHandler(BooleanCallback booleanCallback) {
        // Builds a new instance over the same source with the merged handler, and its constructor
        // acquires the source again.
        return new ChainedCompletable(this.id, this.context, CompletableSupport.mergeHandlers(booleanCallback, this.handler, true), this.source);
    }
}
