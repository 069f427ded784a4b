/*
 * State holder that starts at null and accepts only ReadScope.INSTANCE as evaluator. getValue
 * calls ExceptionHandlerHelper.fail with "Check failed." unless ComposerDefaults.current is
 * ReadScope.INSTANCE, then returns the observable state's value.
 */
package unnamed;

public final class NullableStateHolder extends ArrayHelpers {
    public final ObservableState state;

    public NullableStateHolder() {
        this.state = MutableStateHelper.create(null);
    }

    @Override
    public final boolean accepts(Evaluator evaluator) {
        return evaluator == ReadScope.INSTANCE;
    }

    @Override
    public final Object getValue() {
        if (ComposerDefaults.current != ReadScope.INSTANCE) {
            ExceptionHandlerHelper.fail("Check failed.");
        }
        Object value = this.state.getValue();
        return value == null ? null : value;
    }
}
