/*
 * Records pairing information from the Rust core on the listener host's active session. The lifted
 * PairingInfo is stored on the session and, when the session is persisted, also saved through
 * hostStore. A ZenworkJob for the store and host is then launched in the store's scope. Without an
 * active session for the host, the pairing is discarded.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import unnamed.ActiveSession;
import unnamed.BufferUtils;
import unnamed.CoroutineUtilsKt;
import unnamed.HostListener;
import unnamed.ListenerHandles;
import unnamed.MobileListener;
import unnamed.PairingInfo;
import unnamed.ZenworkJob;
import unnamed.k33;
import unnamed.rq3;
import unnamed.uq3;
import unnamed.wt;

public final class uniffiCallbackInterfaceMobileListener$onEndpoint implements UniffiCallbackInterfaceMobileListenerMethod4 {
   public static final int $stable = 0;
   public static final uniffiCallbackInterfaceMobileListener$onEndpoint INSTANCE = new uniffiCallbackInterfaceMobileListener$onEndpoint();

   private uniffiCallbackInterfaceMobileListener$onEndpoint() {
   }

   private static final k33 callback$lambda$0(MobileListener listener, RustBuffer.ByValue args) {
      PairingInfo pairing = (PairingInfo)PairingInfoConverter.INSTANCE.lift(args);
      HostListener hostListener = (HostListener)listener;
      // Lifting happens before the session lookup, so a malformed buffer is reported as an error
      // even when no session exists.
      ActiveSession session = (ActiveSession)hostListener.store.clients.get(hostListener.hostId);
      if (session != null) {
         // The in-memory pairing is updated for every session, persisted or not.
         session.pairing = pairing;
         if (session.persisted) {
            // Saving follows the in-memory assignment, so if savePairing throws, the session keeps
            // the new pairing and the job below is not launched.
            hostListener.store.hostStore.savePairing(hostListener.hostId, pairing);
         }

         CoroutineUtilsKt.launchJob(uq3.a(hostListener.store), null, new ZenworkJob(hostListener.store, hostListener.hostId, null, (byte)0), 3);
      }

      return k33.a;
   }

   private static final k33 callback$lambda$1(k33 result) {
      return k33.a;
   }

   @Override
   public void callback(long handle, RustBuffer.ByValue args, Pointer outReturn, UniffiRustCallStatus callStatus) {
      MobileListener listener = (MobileListener)ListenerHandles.INSTANCE.handleMap.get(handle);

      try {
         callback$lambda$1(callback$lambda$0(listener, args));
      } catch (Exception e) {
         String message;
         try {
            message = rq3.c(e);
         } catch (Throwable ignored) {
            message = "";
         }

         // Report the failure back to the Rust side through the call status.
         callStatus.code = 2;
         ByteBuffer encoded = BufferUtils.encode(wt.a.newEncoder(), CodingErrorAction.REPORT, message);
         long size = (long)encoded.limit();
         RustBuffer.ByValue errorBuf = RustBufferHelper.alloc(size);
         ByteBuffer target = errorBuf.asByteBuffer();
         target.put(encoded);
         callStatus.error_buf = errorBuf;
      }

   }
}
