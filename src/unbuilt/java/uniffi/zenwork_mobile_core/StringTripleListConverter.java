/*
 * Serializes a list of StringTriple values as a 4-byte count, then each triple's first, second and
 * third strings, each as a 4-byte length plus encoded bytes. write emits that layout through
 * StringConverter2, and read decodes it inline with Charsets.a. serializedSize backs
 * allocationSize with a per-char estimate, so it should be changed together with the layout.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Charsets;
import unnamed.StringTriple;

public final class StringTripleListConverter implements LiftingConverter {
   public static final StringTripleListConverter INSTANCE = new StringTripleListConverter();

   @Override
   public final long allocationSize(Object value) {
      return this.serializedSize((List)value);
   }

   @Override
   public final RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
      return LiftingConverter.super.lowerIntoRustBuffer((List)value);
   }

   @Override
   public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return (List)LiftingConverter.super.liftFromRustBuffer(rbuf);
   }

   /**
    * Reads the three strings of each triple in the order write puts them. A short buffer throws
    * BufferUnderflowException, and a negative count makes ArrayList throw
    * IllegalArgumentException.
    */
   @Override
   public final Object read(ByteBuffer buf) {
      int len = buf.getInt();
      ArrayList out = new ArrayList(len);

      for(int index = 0; index < len; ++index) {
         byte[] firstBytes = new byte[buf.getInt()];
         buf.get(firstBytes);
         String first = new String(firstBytes, Charsets.a);
         byte[] secondBytes = new byte[buf.getInt()];
         buf.get(secondBytes);
         String second = new String(secondBytes, Charsets.a);
         byte[] thirdBytes = new byte[buf.getInt()];
         buf.get(thirdBytes);
         String third = new String(thirdBytes, Charsets.a);
         out.add(new StringTriple(first, second, third));
      }

      return out;
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      List triples = (List)value;
      // The count goes first so that read knows how many triples follow.
      buf.putInt(triples.size());
      Iterator iterator = triples.iterator();

      while(iterator.hasNext()) {
         StringTriple triple = (StringTriple)iterator.next();
         StringConverter2.INSTANCE.writeString(triple.first, buf);
         StringConverter2.INSTANCE.writeString(triple.second, buf);
         StringConverter2.INSTANCE.writeString(triple.third, buf);
      }

   }

   /**
    * Assumes at most 3 bytes per char plus a 4-byte prefix per string. One triple ("a", "bc", "")
    * gives 7 + 10 + 4 = 21, so a list holding only it needs 25.
    */
   public final long serializedSize(List items) {
      long listSize = 4L;

      for(Iterator iterator = items.iterator(); iterator.hasNext(); ) {
         StringTriple obj = (StringTriple)iterator.next();
         listSize += (4L + (long)obj.first.length() * 3L) + (4L + (long)obj.second.length() * 3L) + (4L + (long)obj.third.length() * 3L);
      }

      return listSize;
   }
}
