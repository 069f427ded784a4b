/*
 * Implements the clone callback for MobileListener handles. It looks up the listener stored under
 * the given handle, inserts the same object again and returns the new handle. An unknown handle
 * throws UniffiException instead of creating an entry.
 */
package uniffi.zenwork_mobile_core;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.CodecPair;
import unnamed.ListenerHandles;
import unnamed.UniffiException;

public final class uniffiCallbackInterfaceMobileListener$uniffiClone implements UniffiCallbackInterfaceClone {
   public static final int $stable = 0;
   public static final uniffiCallbackInterfaceMobileListener$uniffiClone INSTANCE = new uniffiCallbackInterfaceMobileListener$uniffiClone();

   private uniffiCallbackInterfaceMobileListener$uniffiClone() {
   }

   @Override
   public long callback(long handle) throws UniffiException {
      CodecPair handleMap = ListenerHandles.INSTANCE.handleMap;
      Object listener = ((ConcurrentHashMap)handleMap.map).get(handle);
      if (listener == null) {
         throw new UniffiException("UniffiHandleMap.clone: Invalid handle");
      }

      return handleMap.insert(listener);
   }
}
