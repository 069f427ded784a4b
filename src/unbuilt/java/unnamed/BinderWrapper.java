/*
 * Minimal IInterface that wraps a given IBinder, and asBinder returns that same binder, which can
 * be null.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderWrapper implements IInterface {

    public final IBinder binder;

    public BinderWrapper(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
