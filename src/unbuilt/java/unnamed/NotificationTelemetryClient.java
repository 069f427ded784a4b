/*
 * Configures a Play services client for the client notification telemetry service. It supplies the
 * service descriptor, the start action, the feature list from ar3.c, the constant returned by f
 * and true from k. It also turns the service binder into a jc3 interface.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class NotificationTelemetryClient extends com.google.android.gms.common.internal.a {
    public NotificationTelemetryClient(Context context, Looper looper, int i, sl settings, vt0 callbacks, wt0 failureListener) {
        super(context, looper, i, settings, callbacks, failureListener);
    }

    @Override
    public final IInterface a(IBinder iBpBinder) {
        // A null binder yields null rather than a proxy.
        if (iBpBinder == null) {
            return null;
        }
        IInterface iInterfaceQueryLocalInterface = iBpBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientNotificationTelemetryService");
        // An interface registered locally under the descriptor is reused when it is already a jc3.
        // Otherwise a new jc3 wraps the binder with that same descriptor.
        return iInterfaceQueryLocalInterface instanceof jc3 ? (jc3) iInterfaceQueryLocalInterface : new jc3(iBpBinder, "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService", (byte) 0);
    }

    @Override
    public final int f() {
        return 253600000;
    }

    @Override
    public final String i() {
        return "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService";
    }

    @Override
    public final String j() {
        return "com.google.android.gms.common.telemetry.notification.service.START";
    }

    @Override
    public final dh0[] d() {
        return ar3.c;
    }

    @Override
    public final boolean k() {
        return true;
    }
}
