/*
 * A binder stub for the module install callbacks descriptor. d dispatches on the transaction code,
 * reading a Status and, for codes 1 to 3, a typed result from the parcel before ub3.c is called.
 * Code 1 reaches of3.e only for variant 0, and code 2 only for variant 1. Both pass the status,
 * the result and the stored wq2. Every other combination, including codes 3 and 4, throws
 * UnsupportedOperationException after reading.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public final class ModuleInstallCallbackStub extends lb3 implements IInterface {
    public final byte variant;
    public final wq2 callback;

    public ModuleInstallCallbackStub(qc3 client, wq2 task, byte b) {
        // The same descriptor string identifies this stub for every variant.
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks", (byte) 0);
        variant = b;
        this.callback = task;
    }

    @Override
    public final boolean d(int i, Parcel parcel, Parcel parcel2) {
        wq2 task = this.callback;
        byte b = this.variant;
        if (i == 1) {
            Status status = (Status) ub3.a(parcel, Status.CREATOR);
            nh1 moduleResult = (nh1) ub3.a(parcel, nh1.CREATOR);
            ub3.c(parcel);
            switch (b) {
                case 0:
                    of3.e(status, moduleResult, task);
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
        } else if (i == 2) {
            Status status2 = (Status) ub3.a(parcel, Status.CREATOR);
            ph1 installResult = (ph1) ub3.a(parcel, ph1.CREATOR);
            ub3.c(parcel);
            switch (b) {
                case 1:
                    of3.e(status2, installResult, task);
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
        } else if (i == 3) {
            Status status3 = (Status) ub3.a(parcel, Status.CREATOR);
            oh1 intentResult = (oh1) ub3.a(parcel, oh1.CREATOR);
            ub3.c(parcel);
            throw new UnsupportedOperationException();
        } else {
            // Codes outside 1 to 4 return false, which reports the transaction as unhandled. Only
            // code 1 or 2 with the matching variant reaches the final return true.
            if (i != 4) {
                return false;
            }
            Status status4 = (Status) ub3.a(parcel, Status.CREATOR);
            ub3.c(parcel);
            throw new UnsupportedOperationException();
        }
        return true;
    }
}
