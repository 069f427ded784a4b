/*
 * Converts a Profile to and from a byte buffer. Six strings are written through StringConverter,
 * followed by a counted list of StringTriple entries whose three parts are each written as
 * strings. allocationSize adds the StringConverter sizes to the entry-list size from
 * StringTripleListConverter. write and read walk the fields in the same order, and the shared
 * INSTANCE is built once in the static block.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.BufferUtils;
import unnamed.Profile;
import unnamed.StringTriple;
import unnamed.wt;

public final class ProfileConverter2 implements LiftingConverter {
   public static final ProfileConverter2 INSTANCE;

   @Override
   public final long allocationSize(Object value) {
      Profile profile = (Profile)value;
      StringConverter strings = StringConverter.INSTANCE;
      long size = strings.stringSize(profile.name);
      size += strings.stringSize(profile.title);
      size += strings.stringSize(profile.description);
      size += strings.stringSize(profile.icon);
      size += strings.stringSize(profile.link);
      size += strings.stringSize(profile.note);
      // The entries are sized by StringTripleListConverter, but write serializes them inline here.
      // Both must use the same three-string layout, or the estimate can fall short of what write
      // puts in the buffer.
      return size + StringTripleListConverter.INSTANCE.serializedSize(profile.entries);
   }

   @Override
   public final RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
      return LiftingConverter.super.lowerIntoRustBuffer((Profile)value);
   }

   @Override
   public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
      return (Profile)LiftingConverter.super.liftFromRustBuffer(value);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      Profile profile = (Profile)value;
      StringConverter strings = StringConverter.INSTANCE;
      // This field order is the wire order and must match read: name, title, description, icon,
      // link, note.
      strings.writeString(profile.name, buf);
      strings.writeString(profile.title, buf);
      strings.writeString(profile.description, buf);
      strings.writeString(profile.icon, buf);
      strings.writeString(profile.link, buf);
      strings.writeString(profile.note, buf);
      // The entry count is placed before the entries, matching the getInt in read.
      Iterator iterator = BufferUtils.writeSizeIterator(profile.entries, buf);

      while(iterator.hasNext()) {
         StringTriple entry = (StringTriple)iterator.next();
         // Triple parts go through NonNullStringConverter, while the six profile strings above use
         // StringConverter.
         NonNullStringConverter entryStrings = NonNullStringConverter.INSTANCE;
         entryStrings.writeString(entry.first, buf);
         entryStrings.writeString(entry.second, buf);
         entryStrings.writeString(entry.third, buf);
      }

   }

   @Override
   public final Object read(ByteBuffer buf) {
      StringConverter strings = StringConverter.INSTANCE;
      // These six reads mirror the six writeString calls in write and must stay in that order.
      String name = strings.read(buf);
      String title = strings.read(buf);
      String description = strings.read(buf);
      String icon = strings.read(buf);
      String link = strings.read(buf);
      String note = strings.read(buf);
      int count = buf.getInt();
      ArrayList entries = new ArrayList(count);

      for(int i = 0; i < count; ++i) {
         // Each part is a length prefix followed by that many bytes, and all three parts are
         // decoded with the same charset.
         byte[] firstBytes = new byte[buf.getInt()];
         buf.get(firstBytes);
         Charset charset = wt.a;
         String first = new String(firstBytes, charset);
         byte[] secondBytes = new byte[buf.getInt()];
         String second = BufferUtils.readString(buf, secondBytes, secondBytes, charset);
         byte[] thirdBytes = new byte[buf.getInt()];
         String third = BufferUtils.readString(buf, thirdBytes, thirdBytes, charset);
         entries.add(new StringTriple(first, second, third));
      }

      return new Profile(name, title, description, icon, link, note, entries);
   }

   static {
      ProfileConverter2 instance = new ProfileConverter2();
      INSTANCE = instance;
   }
}
