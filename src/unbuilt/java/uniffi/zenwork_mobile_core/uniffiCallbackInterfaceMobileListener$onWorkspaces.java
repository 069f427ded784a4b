/*
 * Passes a workspace list pushed by the Rust core into the store's host entries for the listener's
 * host. The list is lifted from the buffer, wrapped in an oe together with a byte tag and given to
 * updateHostEntries; no other state is touched. As with the other callbacks, an exception is
 * reported to the caller through the call status and an encoded message buffer.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.HostListener;
import unnamed.ListenerHandles;
import unnamed.MobileListener;
import unnamed.k33;
import unnamed.oe;
import unnamed.rq3;
import unnamed.wt;

public final class uniffiCallbackInterfaceMobileListener$onWorkspaces implements UniffiCallbackInterfaceMobileListenerMethod2 {
   public static final int $stable = 0;
   public static final uniffiCallbackInterfaceMobileListener$onWorkspaces INSTANCE = new uniffiCallbackInterfaceMobileListener$onWorkspaces();

   private uniffiCallbackInterfaceMobileListener$onWorkspaces() {
   }

   private static final k33 callback$lambda$0(MobileListener listener, RustBuffer.ByValue args) {
      List workspaces = (List)WorkspaceListConverter.INSTANCE.lift(args);
      HostListener hostListener = (HostListener)listener;
      // There is no check against the active terminal or current conversation here, so every
      // workspace update for the host is applied.
      hostListener.store.updateHostEntries(hostListener.hostId, new oe(workspaces, (byte)2));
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
