/*
 * Handles one kind of Rust-core callback for a registered MobileListener. It looks up the listener
 * by handle and lifts the argument buffer into a ClaudeConversation. The conversation is passed to
 * the store's claudeConversation holder through k only when its terminal id matches the store's
 * active terminal. Any exception becomes an error status and a message buffer for the caller, so
 * it does not propagate across the native boundary.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import unnamed.BufferUtils;
import unnamed.ClaudeConversation;
import unnamed.HostListener;
import unnamed.ListenerHandles;
import unnamed.MobileListener;
import unnamed.fn2;
import unnamed.k33;
import unnamed.rq3;
import unnamed.wt;

public final class uniffiCallbackInterfaceMobileListener$onClaudeConversation implements UniffiCallbackInterfaceMobileListenerMethod7 {
   public static final int $stable = 0;
   public static final uniffiCallbackInterfaceMobileListener$onClaudeConversation INSTANCE = new uniffiCallbackInterfaceMobileListener$onClaudeConversation();

   private uniffiCallbackInterfaceMobileListener$onClaudeConversation() {
   }

   /**
    * The listener is cast to HostListener without a check, so any other MobileListener
    * implementation fails here with ClassCastException, which callback then reports as an error.
    */
   private static final k33 callback$lambda$0(MobileListener listener, RustBuffer.ByValue args) {
      ClaudeConversation conversation = (ClaudeConversation)ProfileConverter.INSTANCE.lift(args);
      HostListener hostListener = (HostListener)listener;
      // A conversation for any terminal other than the active one is dropped without touching the
      // store.
      if (conversation.terminalId.equals(hostListener.store.activeTerminalId)) {
         fn2 conversationState = hostListener.store.claudeConversation;
         conversationState.k(null, conversation);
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
