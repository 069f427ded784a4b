/*
 * Describes how to reach the cloud messaging service over a bound Binder. j gives the bind action
 * and i gives the interface descriptor. a turns the returned IBinder into a callable interface,
 * and the other overrides return fixed values to the base class.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class CloudMessagingClient extends com.google.android.gms.common.internal.a {
   @Override
   public final IInterface a(IBinder binder) {
      // A null binder yields null. Otherwise a same-process interface found under the descriptor
      // is reused when it is a BinderWrapper, and anything else is replaced by a new BinderWrapper
      // around the binder.
      if (binder == null) {
         return null;
      } else {
         IInterface service = binder.queryLocalInterface("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
         if (service instanceof BinderWrapper) {
            service = (BinderWrapper) service;
         } else {
            service = new BinderWrapper(binder);
         }

         return service;
      }
   }

   @Override
   public final Feature[] d() {
      return ChannelUtils.OPERATIONS;
   }

   @Override
   public final int f() {
      return 261200000;
   }

   @Override
   public final String i() {
      return "com.google.android.gms.cloudmessaging.internal.ICloudMessagingService";
   }

   @Override
   public final String j() {
      return "com.google.android.gms.cloudmessaging.service.START";
   }

   @Override
   public final boolean o() {
      return true;
   }

   public CloudMessagingClient(Context context, Looper looper, int id, ClientSettings settings, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
      super(context, looper, id, settings, callbacks, failedListener);
   }
}
