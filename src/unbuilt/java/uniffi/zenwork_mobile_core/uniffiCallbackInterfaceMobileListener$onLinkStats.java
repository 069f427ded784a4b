/*
 * Stores the link statistics the Rust core reports for the listener's host in the store's
 * linkStats map, keyed by host id. The map is rebuilt rather than mutated. The loop repeats with a
 * freshly read value until h accepts the rebuilt map.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.BufferUtils;
import unnamed.HostListener;
import unnamed.LinkStats;
import unnamed.ListenerHandles;
import unnamed.MobileListener;
import unnamed.fn2;
import unnamed.k33;
import unnamed.rq3;
import unnamed.wt;

public final class uniffiCallbackInterfaceMobileListener$onLinkStats implements UniffiCallbackInterfaceMobileListenerMethod6 {
   public static final int $stable = 0;
   public static final uniffiCallbackInterfaceMobileListener$onLinkStats INSTANCE = new uniffiCallbackInterfaceMobileListener$onLinkStats();

   private uniffiCallbackInterfaceMobileListener$onLinkStats() {
   }

   private static final k33 callback$lambda$0(MobileListener listener, RustBuffer.ByValue args) {
      LinkStats stats = (LinkStats)StateRecordConverter.INSTANCE.lift(args);
      HostListener hostListener = (HostListener)listener;
      fn2 linkStats = hostListener.store.linkStats;
      String hostId = hostListener.hostId;

      Object current;
      Map updated;
      // Each pass starts from the value just read, so entries for other hosts present at that read
      // are carried into the rebuilt map.
      do {
         current = linkStats.getValue();
         Map previous = (Map)current;
         // An empty map becomes an immutable single-entry map; e.g. {} with host h1 yields
         // {h1=stats}, while {h1=a, h2=b} with h2 yields a copy {h1=a, h2=stats}.
         if (previous.isEmpty()) {
            updated = Collections.singletonMap(hostId, stats);
         } else {
            // The previous map is copied, not changed in place, so holders of the old value never
            // see the update; an existing entry for the host is replaced at its original insertion
            // position.
            AbstractMap copy = new LinkedHashMap(previous);
            copy.put(hostId, stats);
            updated = copy;
         }
      } while(!linkStats.h(current, updated));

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
