/*
 * Applies terminal screen updates from the Rust core for the active terminal. Any input error on
 * the screen is published. A screen with a non-zero line offset is merged with the stored
 * terminalSession through the native merge_terminal_screen function. The resulting screen is
 * stored as terminalSession and published to terminalScreen. Screens for other terminal ids are
 * ignored.
 */
package uniffi.zenwork_mobile_core;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import unnamed.BufferUtils;
import unnamed.Failure2;
import unnamed.HostListener;
import unnamed.ListenerHandles;
import unnamed.MobileListener;
import unnamed.TerminalScreen;
import unnamed.fn2;
import unnamed.k33;
import unnamed.rq3;
import unnamed.wt;

public final class uniffiCallbackInterfaceMobileListener$onTerminal implements UniffiCallbackInterfaceMobileListenerMethod5 {
   public static final int $stable = 0;
   public static final uniffiCallbackInterfaceMobileListener$onTerminal INSTANCE = new uniffiCallbackInterfaceMobileListener$onTerminal();

   private uniffiCallbackInterfaceMobileListener$onTerminal() {
   }

   private static final k33 callback$lambda$0(MobileListener listener, RustBuffer.ByValue args) {
      SessionConverter converter = SessionConverter.INSTANCE;
      // The same converter lifts the incoming screen and later lowers both screens for the merge
      // call.
      TerminalScreen screen = (TerminalScreen)converter.lift(args);
      HostListener hostListener = (HostListener)listener;
      if (screen.id.equals(hostListener.store.activeTerminalId)) {
         String inputError = screen.inputError;
         // The input error is published even when the screen itself is later discarded by a failed
         // merge.
         if (inputError != null) {
            fn2 errorState = hostListener.store.terminalInputError;
            errorState.k(null, inputError);
         }

         TerminalScreen previous = hostListener.store.terminalSession;
         // Screens with a line offset are merged into the previous screen.
         if (screen.linesOffset != 0) {
            // Without an earlier screen, an offset update has nothing to merge into and is
            // dropped, leaving terminalSession and terminalScreen unchanged.
            if (previous == null) {
               screen = null;
            } else {
               Object merged;
               try {
                  NullCallStatusErrorHandler errorHandler = NullCallStatusErrorHandler.INSTANCE;
                  UniffiRustCallStatus status = new UniffiRustCallStatus();
                  // The native merge takes lowered copies of the previous and new screens and
                  // writes its status into a fresh UniffiRustCallStatus, which is checked right
                  // after.
                  RustBuffer.ByValue result = UniffiLib.INSTANCE.uniffi_zenwork_mobile_core_fn_func_merge_terminal_screen(converter.lowerIntoRustBuffer(previous),
                        converter.lowerIntoRustBuffer(screen), status);
                  UniffiStatusChecker.checkCallStatus(errorHandler, status);
                  merged = (TerminalScreen)TerminalScreenResultConverter.INSTANCE.lift(result);
               } catch (Throwable e) {
                  // Any throwable from lowering, the native call, the status check or lifting is
                  // caught and wrapped in Failure2, so a failed merge drops the update instead of
                  // reaching the callback's error path.
                  merged = new Failure2(e);
               }

               screen = (TerminalScreen)(merged instanceof Failure2 ? null : merged);
            }
         }

         // A screen with zero offset replaces the stored one as is; e.g. offset 0 replaces it,
         // while offset 5 with a prior screen goes through the merge.
         if (screen != null) {
            hostListener.store.terminalSession = screen;
            fn2 screenState = hostListener.store.terminalScreen;
            screenState.k(null, screen);
         }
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
