/*
 * Converts a list of HostItem records to and from bytes, after a 4-byte list count. Each record
 * holds id and name strings, an optional address, a kind string, a one-byte enabled flag and a
 * label string. allocationSize reserves the byte budget for write, and read must take the fields
 * in the same order write puts them. The single INSTANCE is created in the static block.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.HostItem;
import unnamed.ko3;
import unnamed.qv;
import unnamed.wt;

public final class OptionalRecordListConverter implements LiftingConverter {
   public static final OptionalRecordListConverter INSTANCE;

   @Override
   public final long allocationSize(Object value) {
      Iterable hosts = (List)value;
      ArrayList sizes = new ArrayList(qv.c(hosts));

      for (HostItem host : (Iterable<HostItem>)hosts) {
         // Required strings cost three bytes per char plus a 4-byte prefix, so an id of "h1" costs
         // 10.
         long size = host.id.length() * 3L + 4L;
         long withName = BufferUtils.mulAdd(host.name.length(), 3L, 4L, size);
         String address = host.address;
         // A null address costs only its presence byte. A non-null address of 5 chars costs 5*3 +
         // 5 = 20: the flag, the prefix and the chars.
         long withAddress = withName + (address == null ? 1L : address.length() * 3L + 5L);
         // kind plus the enabled flag
         long withKind = BufferUtils.mulAddPlus(host.kind.length(), 3L, 4L, withAddress, 1L);
         BufferUtils.addLong(BufferUtils.mulAdd(host.label.length(), 3L, 4L, withKind), sizes);
      }

      // The extra 4 is the list count that read takes with getInt before the hosts.
      return ko3.e(sizes) + 4L;
   }

   @Override
   public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
      return (List)LiftingConverter.super.liftFromRustBuffer(value);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      Iterator iterator = BufferUtils.writeSizeIterator((List)value, buf);

      while(iterator.hasNext()) {
         HostItem host = (HostItem)iterator.next();
         NonNullStringConverter strings = NonNullStringConverter.INSTANCE;
         strings.writeString(host.id, buf);
         strings.writeString(host.name, buf);
         String address = host.address;
         // The presence byte is 0 for null and 1 otherwise. Only a present address is followed by
         // its length prefix and bytes.
         if (address == null) {
            buf.put((byte)0);
         } else {
            buf.put((byte)1);
            // Encoding uses REPORT, so an address char that cannot be encoded fails the write
            // instead of being replaced.
            ByteBuffer encoded = BufferUtils.encode(wt.a.newEncoder(), CodingErrorAction.REPORT, address);
            BufferUtils.putSized(encoded, buf, encoded);
         }

         strings.writeString(host.kind, buf);
         buf.put(host.enabled ? (byte)1 : (byte)0);
         strings.writeString(host.label, buf);
      }

   }

   @Override
   public final Object read(ByteBuffer buf) {
      int count = buf.getInt();
      ArrayList list = new ArrayList(count);

      for(int i = 0; i < count; ++i) {
         NonNullStringConverter strings = NonNullStringConverter.INSTANCE;
         String id = strings.read(buf);
         String name = strings.read(buf);
         String address;
         // A zero byte means a null address with nothing more to read for it, and the kind string
         // follows directly.
         if (buf.get() == 0) {
            address = null;
         } else {
            byte[] addressBytes = new byte[buf.getInt()];
            buf.get(addressBytes);
            Charset charset = wt.a;
            address = new String(addressBytes, charset);
         }

         String kind = strings.read(buf);
         // Any nonzero byte reads as true, while write only uses 1 or 0.
         boolean enabled = buf.get() != 0;
         String label = strings.read(buf);
         HostItem host = new HostItem();
         host.id = id;
         host.name = name;
         host.address = address;
         host.kind = kind;
         host.enabled = enabled;
         host.label = label;
         list.add(host);
      }

      return list;
   }

   static {
      OptionalRecordListConverter instance = new OptionalRecordListConverter();
      INSTANCE = instance;
   }
}
