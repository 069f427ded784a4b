/*
 * Reads and writes a Manifest as a byte sequence. The name, version and description strings come
 * first, then a counted list of item strings, then a counted list of key-value properties.
 * allocationSize and write only cast and call computeSize and writeTo, which are public so other
 * code can size or write a Manifest it already holds without the Object-typed interface.
 * computeSize must cover at least what writeTo emits, and read decodes in the same order writeTo
 * writes. Moving a field in one of them without the others breaks the format.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;

import unnamed.BufferUtils;
import unnamed.KeyValue;
import unnamed.Manifest;
import unnamed.ko3;
import unnamed.qv;
import unnamed.wt;

public final class ManifestConverter implements LiftingConverter {
   public static final ManifestConverter INSTANCE;

   @Override
   public final long allocationSize(Object value) {
      return this.computeSize((Manifest)value);
   }

   @Override
   public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
      return (Manifest)LiftingConverter.super.liftFromRustBuffer(value);
   }

   @Override
   public final void write(Object value, ByteBuffer buf) {
      this.writeTo((Manifest)value, buf);
   }

   public final long computeSize(Manifest value) {
      // Each string is budgeted at three bytes per char plus a 4-byte length prefix. A name of
      // "core" gives 4*3 + 4 = 16.
      long size = value.name.length() * 3L + 4L;
      size = BufferUtils.mulAdd(value.version.length(), 3L, 4L, size);
      // withDescription holds the running total for the three leading strings, passed to mulAdd
      // with the same 3 and 4 factors as the name.
      long withDescription = BufferUtils.mulAdd(value.description.length(), 3L, 4L, size);
      ArrayList items = value.items;
      ArrayList itemSizes = new ArrayList(qv.c(items));
      int count = items.size();

      for(int i = 0; i < count; ++i) {
         String item = (String)items.get(i);
         // Each item gets the same per-string allowance, so items "a" and "bc" add 7 and 10.
         BufferUtils.addLong(item.length() * 3L + 4L, itemSizes);
      }

      // The added 4 bytes are for the item count that read takes with getInt before the items.
      long total = ko3.e(itemSizes) + 4L + withDescription;
      // Property sizes come from the key-value list converter. The key-then-value layout it sizes
      // must stay in step with the loops in read and writeTo.
      return FfiConverterSequenceKeyValue.INSTANCE.computeSize(value.properties) + total;
   }

   @Override
   public final Manifest read(ByteBuffer buf) {
      byte[] nameBytes = new byte[buf.getInt()];
      buf.get(nameBytes);
      Charset charset = wt.a;
      String name = new String(nameBytes, charset);
      byte[] versionBytes = new byte[buf.getInt()];
      String version = BufferUtils.readString(buf, versionBytes, versionBytes, charset);
      byte[] descriptionBytes = new byte[buf.getInt()];
      String description = BufferUtils.readString(buf, descriptionBytes, descriptionBytes, charset);
      // itemCount comes straight from the buffer, and a negative value makes the ArrayList
      // constructor throw.
      int itemCount = buf.getInt();
      ArrayList items = new ArrayList(itemCount);

      for(int i = 0; i < itemCount; ++i) {
         byte[] itemBytes = new byte[buf.getInt()];
         buf.get(itemBytes);
         Charset itemCharset = wt.a;
         items.add(new String(itemBytes, itemCharset));
      }

      int propertyCount = buf.getInt();
      ArrayList properties = new ArrayList(propertyCount);

      // Each property is a key string followed by a value string, matching the two writeString
      // calls in writeTo.
      for(int i = 0; i < propertyCount; ++i) {
         byte[] keyBytes = new byte[buf.getInt()];
         buf.get(keyBytes);
         Charset propertyCharset = wt.a;
         String key = new String(keyBytes, propertyCharset);
         byte[] valueBytes = new byte[buf.getInt()];
         String propertyValue = BufferUtils.readString(buf, valueBytes, valueBytes, propertyCharset);
         KeyValue property = new KeyValue();
         property.key = key;
         property.value = propertyValue;
         properties.add(property);
      }

      Manifest manifest = new Manifest();
      manifest.name = name;
      manifest.version = version;
      manifest.description = description;
      manifest.items = items;
      manifest.properties = properties;
      return manifest;
   }

   public final void writeTo(Manifest value, ByteBuffer buf) {
      NonNullStringConverter strings = NonNullStringConverter.INSTANCE;
      strings.writeString(value.name, buf);
      strings.writeString(value.version, buf);
      strings.writeString(value.description, buf);
      ArrayList items = value.items;
      // The count returned by writeSize bounds the loop, so the number of items written matches
      // the count that read expects.
      int itemCount = BufferUtils.writeSize(items, buf);

      for(int i = 0; i < itemCount; ++i) {
         String item = (String)items.get(i);
         // Items are encoded with CodingErrorAction.REPORT, so a char that cannot be encoded is
         // reported as an error rather than silently replaced.
         ByteBuffer encoded = BufferUtils.encode(wt.a.newEncoder(), CodingErrorAction.REPORT, item);
         BufferUtils.putSized(encoded, buf, encoded);
      }

      ArrayList properties = value.properties;
      int propertyCount = BufferUtils.writeSize(properties, buf);

      for(int i = 0; i < propertyCount; ++i) {
         KeyValue property = (KeyValue)properties.get(i);
         strings.writeString(property.key, buf);
         strings.writeString(property.value, buf);
      }

   }

   static {
      ManifestConverter instance = new ManifestConverter();
      INSTANCE = instance;
   }
}
