/*
 * Converts a list of AttachmentView records to and from bytes. The list starts with a 4-byte
 * count, and each record holds the refId, fileName and mime strings followed by an 8-byte byte
 * count. computeSize supplies allocationSize, write emits the records, and read rebuilds them in
 * the same field order. The single INSTANCE is created in the static block.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AttachmentView;
import unnamed.BufferUtils;
import unnamed.ko3;
import unnamed.qv;
import unnamed.wt;

public final class EntryListConverter3 implements LiftingConverter {
   public static final EntryListConverter3 INSTANCE;

   @Override
   public final long allocationSize(Object value) {
      return this.computeSize((List)value);
   }

   @Override
   public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
      return (List)LiftingConverter.super.liftFromRustBuffer(value);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      Iterator iterator = BufferUtils.writeSizeIterator((List)value, buf);

      while(iterator.hasNext()) {
         AttachmentView attachment = (AttachmentView)iterator.next();
         NonNullStringConverter strings = NonNullStringConverter.INSTANCE;
         strings.writeString(attachment.refId, buf);
         strings.writeString(attachment.fileName, buf);
         strings.writeString(attachment.mime, buf);
         buf.putLong(attachment.bytes);
      }

   }

   public final long computeSize(List value) {
      ArrayList sizes = new ArrayList(qv.c(value));

      for (AttachmentView attachment : (List<AttachmentView>)value) {
         // Each string is budgeted at three bytes per char plus a 4-byte length prefix.
         long size = attachment.refId.length() * 3L + 4L;
         long withName = BufferUtils.mulAdd(attachment.fileName.length(), 3L, 4L, size);
         // The mime string gets the same allowance, plus 8 for the bytes long. For example, refId
         // "r1", fileName "a.txt" and mime "text/plain" come to 10 + 19 + 34 + 8 = 71.
         BufferUtils.addLong(BufferUtils.mulAddPlus(attachment.mime.length(), 3L, 4L, withName, 8L), sizes);
      }

      // The extra 4 covers the count prefix that read takes back with getInt.
      return ko3.e(sizes) + 4L;
   }

   @Override
   public final List read(ByteBuffer buf) {
      // A negative count makes the ArrayList constructor throw. A count larger than the data ends
      // in BufferUnderflowException inside the loop.
      int count = buf.getInt();
      ArrayList list = new ArrayList(count);

      for(int i = 0; i < count; ++i) {
         byte[] refIdBytes = new byte[buf.getInt()];
         buf.get(refIdBytes);
         Charset charset = wt.a;
         String refId = new String(refIdBytes, charset);
         byte[] fileNameBytes = new byte[buf.getInt()];
         String fileName = BufferUtils.readString(buf, fileNameBytes, fileNameBytes, charset);
         byte[] mimeBytes = new byte[buf.getInt()];
         String mime = BufferUtils.readString(buf, mimeBytes, mimeBytes, charset);
         // The byte count is the last field of each record and comes after the three strings.
         long bytes = buf.getLong();
         AttachmentView attachment = new AttachmentView();
         attachment.refId = refId;
         attachment.fileName = fileName;
         attachment.mime = mime;
         attachment.bytes = bytes;
         list.add(attachment);
      }

      return list;
   }

   static {
      EntryListConverter3 instance = new EntryListConverter3();
      INSTANCE = instance;
   }
}
