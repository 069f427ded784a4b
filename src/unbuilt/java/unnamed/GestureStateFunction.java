/*
 * A one-argument callback whose kind byte chooses how the wrapped function is used. It can test a
 * GestureNode's value, call the function with 0, register a produced snapshot as open, or pass a
 * Long straight through.
 */
package unnamed;

public final class GestureStateFunction implements BooleanCallback {

    public final byte kind;
    public final BooleanCallback function;

    public GestureStateFunction(BooleanCallback booleanCallback, byte b) {
        this.kind = b;
        this.function = booleanCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        BooleanCallback computeFn = this.function;
        switch (b) {
            case 0:
                GestureEvent event = (GestureEvent) obj;
                // Any input that is not a GestureNode is logged, and the result is null instead of
                // a Boolean.
                if (event instanceof GestureNode) {
                    return ((Boolean) computeFn.invoke(((GestureNode) event).value)).booleanValue();
                }
                ErrorLog.log("Node is not a GestureNode instance");
                return null;
            case 1:
                ((GestureTarget) obj).getClass();
                // The target's only use is the null check that getClass performs. The wrapped
                // function always receives 0.
                computeFn.invoke(0);
                return Unit.INSTANCE;
            case 2:
                Snapshot innerSnapshot = (Snapshot) computeFn.invoke((SnapshotRequest) obj);
                // The lock makes the read of openSnapshots, the addition of the id and the write
                // back one step, so concurrent registrations cannot overwrite each other's id.
                synchronized (SnapshotKt.lock) {
                    long id = innerSnapshot.id();
                    SnapshotKt.openSnapshots = SnapshotKt.openSnapshots.plus(id);
                }
                return innerSnapshot;
            default:
                Long lVal = (Long) obj;
                // getClass throws NullPointerException on a null Long before the wrapped function
                // is called.
                lVal.getClass();
                return computeFn.invoke(lVal);
        }
    }
}
