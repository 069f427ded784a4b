/*
 * Serializes a list of ListRecord values to and from a ByteBuffer in a fixed field order. The list
 * starts with a 4-byte count, and each record holds an 8-byte id, the name string, a one-byte
 * enabled flag, a 4-byte count and the detail string. allocationSize gives the byte budget that
 * write needs, and read must take the fields back in exactly the order write puts them. The single
 * shared INSTANCE is created in the static block.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.ListRecord;
import unnamed.ko3;
import unnamed.qv;
import unnamed.wt;

public final class RecordListConverter3 implements LiftingConverter {
   public static final RecordListConverter3 INSTANCE;

   @Override
   public final Object lift(RustBuffer.ByValue value) {
      return LiftingConverter.super.lift(value);
   }

   @Override
   public final long allocationSize(Object value) {
      Iterable records = (List)value;
      ArrayList sizes = new ArrayList(qv.c(records));

      for (ListRecord record : (Iterable<ListRecord>)records) {
         // long, length prefix of the name, flag and int
         long size = 17L + record.name.length() * 3L;
         // The detail adds three bytes per char plus a 4-byte prefix. A record named "ab" with
         // detail "xyz" costs 17 + 2*3 = 23, then 23 + 9 + 4 = 36.
         BufferUtils.addLong(BufferUtils.mulAdd(record.detail.length(), 3L, 4L, size), sizes);
      }

      // The extra 4 bytes cover the record count that write puts before the records and read takes
      // back with getInt.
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
         ListRecord record = (ListRecord)iterator.next();
         buf.putLong(record.id);
         NonNullStringConverter strings = NonNullStringConverter.INSTANCE;
         strings.writeString(record.name, buf);
         // The flag is stored as a single byte, 1 or 0. Read treats any nonzero byte as true.
         buf.put(record.enabled ? (byte)1 : (byte)0);
         buf.putInt(record.count);
         strings.writeString(record.detail, buf);
      }

   }

   @Override
   public final Object read(ByteBuffer buf) {
      // A negative count makes the ArrayList constructor throw IllegalArgumentException. A count
      // larger than the data runs out of bytes inside the loop and ends in
      // BufferUnderflowException.
      int size = buf.getInt();
      ArrayList list = new ArrayList(size);

      for(int i = 0; i < size; ++i) {
         long id = buf.getLong();
         // The name's length prefix sizes the array, and get(byte[]) then fills it and moves the
         // position past the name.
         byte[] nameBytes = new byte[buf.getInt()];
         buf.get(nameBytes);
         Charset charset = wt.a;
         String name = new String(nameBytes, charset);
         boolean enabled = buf.get() != 0;
         int count = buf.getInt();
         byte[] detailBytes = new byte[buf.getInt()];
         String detail = BufferUtils.readString(buf, detailBytes, detailBytes, charset);
         ListRecord record = new ListRecord();
         record.id = id;
         record.name = name;
         record.enabled = enabled;
         record.count = count;
         record.detail = detail;
         list.add(record);
      }

      return list;
   }

   static {
      RecordListConverter3 instance = new RecordListConverter3();
      INSTANCE = instance;
   }
}
