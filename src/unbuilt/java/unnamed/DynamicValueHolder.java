/*
 * Exposes an observable state's current value and ignores the read scope argument. Two holders are
 * equal only when they wrap the very same state object.
 */
package unnamed;

public final class DynamicValueHolder implements ValueHolder {
  public final ObservableState state;
  public DynamicValueHolder(ObservableState mutableState) {
    this.state = mutableState;
  }
  @Override
  public final Object getValue(ReadScope state) {
    return this.state.getValue();
  }
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof DynamicValueHolder)) return false;
    // Identity comparison matches hashCode, which is the wrapped state's own hashCode.
    return this.state == ((DynamicValueHolder) obj).state;
  }
  @Override
  public final int hashCode() {
    return this.state.hashCode();
  }
  @Override
  public final String toString() {
    return "DynamicValueHolder(state=" + this.state + ")";
  }
}
