/*
 * Applies a connection update from the Rust core to the ClientStore for the listener's host. The
 * lifted ConnectionInfo is first folded into the host entries. Link stats for the host are then
 * removed unless the state is CONNECTED, and a push-registrar job starts for a connected,
 * persisted session. Finally the connection summary and the service are refreshed. The callback
 * wrapper reports any exception back through the call status.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.Map;

import unnamed.ActiveSession;
import unnamed.BufferUtils;
import unnamed.ClientStore;
import unnamed.ConnectionInfo;
import unnamed.ConnectionState;
import unnamed.CoroutineUtilsKt;
import unnamed.HostListener;
import unnamed.ListenerHandles;
import unnamed.MobileListener;
import unnamed.PushRegistrar;
import unnamed.TextUnitHelper;
import unnamed.fn2;
import unnamed.k33;
import unnamed.ln;
import unnamed.m;
import unnamed.rq3;
import unnamed.wt;

public final class uniffiCallbackInterfaceMobileListener$onConnection implements UniffiCallbackInterfaceMobileListenerMethod0 {
   public static final int $stable = 0;
   public static final uniffiCallbackInterfaceMobileListener$onConnection INSTANCE = new uniffiCallbackInterfaceMobileListener$onConnection();

   private uniffiCallbackInterfaceMobileListener$onConnection() {
   }

   private static final k33 callback$lambda$0(MobileListener listener, RustBuffer.ByValue args) {
      ConnectionInfo info = (ConnectionInfo)ConnectionInfoConverter.INSTANCE.lift(args);
      HostListener hostListener = (HostListener)listener;
      ClientStore store = hostListener.store;
      String hostId = hostListener.hostId;
      // The entry update runs for every state; only the steps below depend on whether the state is
      // CONNECTED.
      store.updateHostEntries(hostId, new m(info, (byte)9));
      ConnectionState state = info.state;
      ConnectionState connected = ConnectionState.CONNECTED;
      if (state != connected) {
         // Drop the link stats of a host that is not connected.
         fn2 linkStats = store.linkStats;
         Object current;
         // The loop rereads linkStats and rebuilds the map without hostId until h(current,
         // rebuilt) returns true, so the rebuilt map is always derived from the value just read.
         do {
            current = linkStats.getValue();
         } while(!linkStats.h(current, TextUnitHelper.withoutKey(hostId, (Map)current)));
      }

      if (state == connected) {
         ActiveSession session = (ActiveSession)store.clients.get(hostId);
         // A missing or non-persisted session skips the push-registrar job; the job receives the
         // registrar and the host id.
         if (session != null && session.persisted) {
            PushRegistrar registrar = store.pushRegistrar;
            CoroutineUtilsKt.launchJob(registrar.scope, null, new ln(registrar, hostId, null, (byte)3), 3);
         }
      }

      // Both refreshes run for every state, including after the link stats were removed.
      store.refreshConnectionSummary();
      store.refreshService(false);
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
