/*
 * Sends a module install request to a remote service as a one-way binder transaction. The variant
 * picks between two call shapes. The completion source from the second argument goes into a
 * callback stub, and the stub is sent as a binder so the service can answer asynchronously.
 */
package unnamed;

import android.os.Parcel;

public final class RemoteCallSender implements RemoteCall {
    public final byte variant;
    public final InstallClient service;
    public final InstallRequest payload;

    public RemoteCallSender(InstallClient service, InstallRequest payload, byte variant) {
        this.variant = variant;
        this.service = service;
        this.payload = payload;
    }

    @Override
    public final void accept(Object first, Object second) {
        byte variant = this.variant;
        InstallRequest request = payload;
        InstallClient context = service;
        CompletionSource completion = (CompletionSource) second;
        com.google.android.gms.common.internal.a client = (ModuleInstallGmsClient) first;
        switch (variant) {
            case 0: {
                // Variant 0 builds its stub with byte 1, writes the stub, the request and then a
                // null binder, and uses transaction code 2.
                ModuleInstallCallbackStub stub = new ModuleInstallCallbackStub(context, completion, (byte) 1);
                BaseServiceProxy proxy = (ModuleInstallService) client.h();
                Parcel out = proxy.obtainRequest();
                int i = ParcelHelper.MARKER;
                out.writeStrongBinder(stub);
                ParcelHelper.writeParcelable(out, request);
                out.writeStrongBinder(null);
                // One-way, so this returns without waiting; the result arrives only through the
                // stub.
                proxy.transactOneway(out, 2);
                return;
            }
            default: {
                // Other variants build the stub with byte 0, omit the trailing binder and use
                // transaction code 1.
                ModuleInstallCallbackStub stub2 = new ModuleInstallCallbackStub(context, completion, (byte) 0);
                BaseServiceProxy proxy2 = (ModuleInstallService) client.h();
                Parcel out = proxy2.obtainRequest();
                int j = ParcelHelper.MARKER;
                out.writeStrongBinder(stub2);
                ParcelHelper.writeParcelable(out, request);
                proxy2.transactOneway(out, 1);
                return;
            }
        }
    }
}
