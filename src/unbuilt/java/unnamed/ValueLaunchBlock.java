/*
 * f builds a fresh copy of this block bound to the given continuation and runs its body at once.
 * The body reads valueState and, if it holds a non-null String, starts a CoroutineTask in scope
 * with the repository, options, filters and callback. Otherwise the body does nothing.
 */
package unnamed;

// Launches a CoroutineTask for the current value once it is set.
public final class ValueLaunchBlock extends jp2 implements bq0 {
    public final fk1 valueState;
    public final p30 scope;
    public final HostManager repository;
    public final fk1 options;
    public final fk1 filters;
    public final fk1 callback;

    public ValueLaunchBlock(fk1 valueState, p30 scope, HostManager repository, fk1 options, fk1 filters, fk1 callback, z10 continuation) {
        super(2, continuation);
        this.valueState = valueState;
        this.scope = scope;
        this.repository = repository;
        this.options = options;
        this.filters = filters;
        this.callback = callback;
    }

    @Override
    public final Object f(Object obj, Object continuationArg) {
        p30 launchScope = (p30) obj;
        // n copies every captured field into a new block, so each call of f runs with its own
        // continuation and never reuses this instance's state.
        ValueLaunchBlock block = (ValueLaunchBlock) n((z10) continuationArg, launchScope);
        k33 unit = k33.a;
        block.q(unit);
        return unit;
    }

    @Override
    public final z10 n(z10 continuation, Object obj) {
        return new ValueLaunchBlock(this.valueState, this.scope, this.repository, this.options, this.filters, this.callback, continuation);
    }

    @Override
    public final Object q(Object obj) {
        ResultChecks.checkResult(obj);
        StateReader stateReader = (StateReader) this.valueState;
        // getValue is read twice. The second read is the one launched with, and it is checked for
        // null again in case it changed.
        if (((String) stateReader.getValue()) != null) {
            String value = (String) stateReader.getValue();
            if (value != null) {
                CoroutineTask task = new CoroutineTask(this.repository, value, this.options, this.filters, this.callback, null, (byte) 3);
                CoroutineUtilsKt.startCoroutineWith(this.scope, null, task, 3);
            }
        }
        return k33.a;
    }
}
