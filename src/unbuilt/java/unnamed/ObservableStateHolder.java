/*
 * Groups three observable states: flag starts false, while valueState and pendingState both start
 * with the value given to the constructor.
 */
package unnamed;

public final class ObservableStateHolder {
    public final ObservableState flag;
    public final ObservableState valueState;
    public final ObservableState pendingState;

    public ObservableStateHolder(Object value) {
        this.flag = StateFactory.create(Boolean.FALSE);
        this.valueState = StateFactory.create(value);
        this.pendingState = StateFactory.create(value);
    }
}
