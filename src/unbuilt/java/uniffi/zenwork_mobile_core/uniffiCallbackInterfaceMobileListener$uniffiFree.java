/*
 * Implements the free callback for MobileListener handles by removing the handle's entry from the
 * listener map. Removing an absent handle, including one already freed, throws UniffiException, so
 * each handle can be freed only once.
 */
package uniffi.zenwork_mobile_core;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.ListenerHandles;
import unnamed.UniffiException;

public final class uniffiCallbackInterfaceMobileListener$uniffiFree implements UniffiCallbackInterfaceFree {
   public static final int $stable = 0;
   public static final uniffiCallbackInterfaceMobileListener$uniffiFree INSTANCE = new uniffiCallbackInterfaceMobileListener$uniffiFree();

   private uniffiCallbackInterfaceMobileListener$uniffiFree() {
   }

   @Override
   public void callback(long handle) throws UniffiException {
      if (((ConcurrentHashMap)ListenerHandles.INSTANCE.handleMap.map).remove(Long.valueOf(handle)) == null) {
         throw new UniffiException("UniffiHandleMap: Invalid handle");
      }
   }
}
