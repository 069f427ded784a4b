/*
 * Storage key for one host, whose key string is "ports:" followed by the host id and is built once
 * in the constructor.
 */
package unnamed;

public final class LocalPorts implements StorageKey {
   public final String hostId;
   public final String portsKey;

   public LocalPorts(String hostId) {
      this.hostId = hostId;
      // For hostId "a1" the key is "ports:a1"; a null hostId makes concat throw
      // NullPointerException.
      this.portsKey = "ports:".concat(hostId);
   }

   @Override
   public final String key() {
      return this.portsKey;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LocalPorts) {
            LocalPorts that = (LocalPorts)other;
            if (this.hostId.equals(that.hostId)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Hashing only hostId matches equals, which also compares only hostId.
      return this.hostId.hashCode();
   }

   @Override
   public final String toString() {
      return BufferUtils.join3("LocalPorts(hostId=", this.hostId, ")");
   }
}
