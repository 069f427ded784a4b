/*
 * Serializes a Snapshot to and from a flat ByteBuffer. The layout is an 8-byte hostUnixMs, a
 * 4-byte item count, each SnapshotItem's fields in a fixed order, then an optional message.
 * allocationSize estimates the room needed before write fills the buffer, and read rebuilds the
 * object in exactly the order write emits it. Optional values carry a one-byte presence flag
 * before the value, while strings and lists carry a 4-byte length or count. Changing the field
 * order in one of read, write or allocationSize without the others shifts every following field.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.BufferUtils;
import unnamed.Charsets;
import unnamed.ItemMeasure;
import unnamed.Snapshot;
import unnamed.SnapshotItem;
import unnamed.UIntValue;

/**
 * Holds no state, so the single INSTANCE can be shared.
 */
public final class SnapshotConverter implements LiftingConverter {
   public static final SnapshotConverter INSTANCE = new SnapshotConverter();

   /**
    * Gives an estimate that assumes at most 3 encoded bytes per char. Example: an item with
    * two-char id, name, kind and status, null detail, note and doubles, and no tags or measures
    * costs 40 + 1 + 4 + 4 + 4 + the metrics size + 1 + 8.
    */
   @Override
   public final long allocationSize(Object value) {
      Snapshot obj = (Snapshot)value;
      // Strings are sized at 3 bytes per char plus a 4-byte length prefix (5 when optional).
      long listSize = 4L;

      // Each item's bytes accumulate in sum and are then added to listSize, which starts at 4 for
      // the item count.
      for(Iterator itemIterator = obj.items.iterator(); itemIterator.hasNext(); ) {
         SnapshotItem item = (SnapshotItem)itemIterator.next();
         // A required string is a 4-byte length plus chars*3, so a five-char id counts 19.
         long sum = 4L + (long)item.id.length() * 3L;
         sum += (long)item.name.length() * 3L + 4L;
         sum += (long)item.kind.length() * 3L + 4L;
         sum += (long)item.status.length() * 3L + 4L;
         // A null detail costs only its flag byte; "abc" costs 3*3+5 = 14.
         sum += item.detail == null ? 1L : (long)item.detail.length() * 3L + 5L;
         // Tag list: a 4-byte count, then a 4-byte length and 3 bytes per char for each tag, so
         // the tags "a" and "bc" give 4+7+10 = 21.
         long tagsSize = 4L;
         Iterator tagIterator = item.tags.iterator();

         while(tagIterator.hasNext()) {
            String tag = (String)tagIterator.next();
            tagsSize += 4L + 3L * (long)tag.length();
         }

         sum += tagsSize;
         // Each optional double is a flag byte plus 8 bytes when present, so it counts 9 or 1.
         sum += item.minValue == null ? 1L : 9L;
         sum += item.maxValue == null ? 1L : 9L;
         sum += item.meanValue == null ? 1L : 9L;
         sum += item.lastValue == null ? 1L : 9L;
         long measuresSize = 4L;
         Iterator measureIterator = item.measures.iterator();

         while(measureIterator.hasNext()) {
            ItemMeasure measure = (ItemMeasure)measureIterator.next();
            measuresSize += 4L + (long)measure.name.length() * 3L;
            measuresSize += (long)measure.unit.length() * 3L + 4L;
            measuresSize += measure.minValue == null ? 1L : 9L;
            measuresSize += measure.maxValue == null ? 1L : 9L;
            measuresSize += measure.meanValue == null ? 1L : 9L;
            // count is an optional 4-byte int, so it counts 5 when present.
            measuresSize += measure.count == null ? 1L : 5L;
         }

         sum += measuresSize;
         // Sizing of the metric list is left to FfiConverterSequenceMetric, while read decodes
         // that list itself through LinkStatsReader, so both must agree on its layout.
         sum += FfiConverterSequenceMetric.INSTANCE.allocationSizeOf(item.metrics);
         sum += item.note == null ? 1L : (long)item.note.length() * 3L + 5L;
         // The trailing 8 bytes are the item's timestampMs long.
         sum += 8L;
         listSize += sum;
      }

      // 8 bytes for the leading timestamp
      return 8L + listSize + (obj.message == null ? 1L : (long)obj.message.length() * 3L + 5L);
   }

   /**
    * Narrows the interface default's result to Snapshot; any other result type throws
    * ClassCastException.
    */
   @Override
   public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return (Snapshot)LiftingConverter.super.liftFromRustBuffer(rbuf);
   }

   /**
    * Decodes fields in the order write puts them. A flag byte of 0 means null and any other value
    * means present. Running past the buffer's end throws BufferUnderflowException.
    */
   @Override
   public final Object read(ByteBuffer buf) {
      long hostUnixMs = buf.getLong();
      int len = buf.getInt();
      // len comes from the buffer and only presizes the list; a negative count makes ArrayList
      // throw IllegalArgumentException.
      ArrayList items = new ArrayList(len);

      for(int index = 0; index < len; ++index) {
         String id = StringConverter2.INSTANCE.read(buf);
         String name = StringConverter2.INSTANCE.read(buf);
         String kind = StringConverter2.INSTANCE.read(buf);
         String status = StringConverter2.INSTANCE.read(buf);
         String detail;
         // A 0 flag means a null detail; otherwise a 4-byte length and that many bytes, decoded
         // with Charsets.a, follow.
         if (buf.get() == 0) {
            detail = null;
         } else {
            byte[] detailBytes = new byte[buf.getInt()];
            buf.get(detailBytes);
            detail = new String(detailBytes, Charsets.a);
         }

         int tagCount = buf.getInt();
         ArrayList tags = new ArrayList(tagCount);

         for(int i = 0; i < tagCount; ++i) {
            byte[] tagBytes = new byte[buf.getInt()];
            buf.get(tagBytes);
            tags.add(new String(tagBytes, Charsets.a));
         }

         // Each ternary reads its flag byte before calling getDouble, so flag and value are
         // consumed in order, and present values are autoboxed to Double.
         Double minValue = buf.get() == 0 ? null : buf.getDouble();
         Double maxValue = buf.get() == 0 ? null : buf.getDouble();
         Double meanValue = buf.get() == 0 ? null : buf.getDouble();
         Double lastValue = buf.get() == 0 ? null : buf.getDouble();
         int measureCount = buf.getInt();
         ArrayList measures = new ArrayList(measureCount);

         for(int i = 0; i < measureCount; ++i) {
            byte[] nameBytes = new byte[buf.getInt()];
            buf.get(nameBytes);
            String measureName = new String(nameBytes, Charsets.a);
            byte[] unitBytes = new byte[buf.getInt()];
            buf.get(unitBytes);
            String unit = new String(unitBytes, Charsets.a);
            Double measureMin = buf.get() == 0 ? null : buf.getDouble();
            Double measureMax = buf.get() == 0 ? null : buf.getDouble();
            Double measureMean = buf.get() == 0 ? null : buf.getDouble();
            // count is read as a signed 4-byte int and wrapped in UIntValue.
            UIntValue count = buf.get() == 0 ? null : new UIntValue(buf.getInt());
            ItemMeasure measure = new ItemMeasure();
            measure.name = measureName;
            measure.unit = unit;
            measure.minValue = measureMin;
            measure.maxValue = measureMax;
            measure.meanValue = measureMean;
            measure.count = count;
            measures.add(measure);
         }

         // Metrics follow the measures as a counted list, and LinkStatsReader.readLinkStats
         // decodes each element.
         int metricCount = buf.getInt();
         ArrayList metrics = new ArrayList(metricCount);

         for(int i = 0; i < metricCount; ++i) {
            metrics.add(LinkStatsReader.readLinkStats(buf));
         }

         String note;
         if (buf.get() == 0) {
            note = null;
         } else {
            byte[] noteBytes = new byte[buf.getInt()];
            buf.get(noteBytes);
            note = new String(noteBytes, Charsets.a);
         }

         // timestampMs closes each item, after the optional note.
         long timestampMs = buf.getLong();
         SnapshotItem item = new SnapshotItem();
         item.id = id;
         item.name = name;
         item.kind = kind;
         item.status = status;
         item.detail = detail;
         item.tags = tags;
         item.minValue = minValue;
         item.maxValue = maxValue;
         item.meanValue = meanValue;
         item.lastValue = lastValue;
         item.measures = measures;
         item.metrics = metrics;
         item.note = note;
         item.timestampMs = timestampMs;
         items.add(item);
      }

      String message;
      // After the last item comes the optional message, with the same flag-then-length layout as
      // detail.
      if (buf.get() == 0) {
         message = null;
      } else {
         byte[] messageBytes = new byte[buf.getInt()];
         buf.get(messageBytes);
         message = new String(messageBytes, Charsets.a);
      }

      Snapshot snapshot = new Snapshot();
      snapshot.hostUnixMs = hostUnixMs;
      snapshot.items = items;
      snapshot.message = message;
      return snapshot;
   }

   /**
    * Fills buf in the layout that read expects and allocationSize sizes. buf must already have
    * room, since ByteBuffer puts throw BufferOverflowException when it runs out.
    */
   @Override
   public final void write(Object value, ByteBuffer buf) {
      Snapshot obj = (Snapshot)value;
      buf.putLong(obj.hostUnixMs);
      int itemCount = obj.items.size();
      // The count goes first so that read can presize its list and know when to stop.
      buf.putInt(itemCount);

      for(int r = 0; r < itemCount; ++r) {
         SnapshotItem st = (SnapshotItem)obj.items.get(r);
         StringConverter2.INSTANCE.writeString(st.id, buf);
         StringConverter2.INSTANCE.writeString(st.name, buf);
         StringConverter2.INSTANCE.writeString(st.kind, buf);
         StringConverter2.INSTANCE.writeString(st.status, buf);
         // detail and note go through StringConverter, not StringConverter2, because read expects
         // a presence flag before these two strings but not before id, name, kind or status.
         StringConverter.INSTANCE.writeString(st.detail, buf);
         int tagCount = st.tags.size();
         buf.putInt(tagCount);

         for(int tagIndex = 0; tagIndex < tagCount; ++tagIndex) {
            String tag = (String)st.tags.get(tagIndex);
            // Each tag gets a fresh Charsets.a encoder with CodingErrorAction.REPORT and is passed
            // to BufferUtils.writeEncoded. The result must match the length-prefixed bytes that
            // read takes for a tag.
            ByteBuffer encoded = BufferUtils.encode(Charsets.a.newEncoder(), CodingErrorAction.REPORT, tag);
            BufferUtils.writeEncoded(encoded, buf, encoded);
         }

         // The four item-level doubles go through OptionalDoubleConverter, while the measure
         // doubles below write their flag and value inline. Both paths must produce the 1-byte
         // flag and 8-byte double that read expects.
         OptionalDoubleConverter.writeOptionalDouble(st.minValue, buf);
         OptionalDoubleConverter.writeOptionalDouble(st.maxValue, buf);
         OptionalDoubleConverter.writeOptionalDouble(st.meanValue, buf);
         OptionalDoubleConverter.writeOptionalDouble(st.lastValue, buf);
         int measureCount = st.measures.size();
         buf.putInt(measureCount);

         for(int measureIndex = 0; measureIndex < measureCount; ++measureIndex) {
            ItemMeasure measure = (ItemMeasure)st.measures.get(measureIndex);
            StringConverter2.INSTANCE.writeString(measure.name, buf);
            StringConverter2.INSTANCE.writeString(measure.unit, buf);
            if (measure.minValue == null) {
               buf.put((byte)0);
            } else {
               buf.put((byte)1);
               buf.putDouble(measure.minValue);
            }

            if (measure.maxValue == null) {
               buf.put((byte)0);
            } else {
               buf.put((byte)1);
               buf.putDouble(measure.maxValue);
            }

            if (measure.meanValue == null) {
               buf.put((byte)0);
            } else {
               buf.put((byte)1);
               buf.putDouble(measure.meanValue);
            }

            // count.value goes out as a 4-byte int, matching the UIntValue that read rebuilds.
            if (measure.count == null) {
               buf.put((byte)0);
            } else {
               buf.put((byte)1);
               buf.putInt(measure.count.value);
            }
         }

         // read decodes this output as a 4-byte count followed by LinkStatsReader elements.
         FfiConverterSequenceMetric.INSTANCE.writeItems(st.metrics, buf);
         StringConverter.INSTANCE.writeString(st.note, buf);
         buf.putLong(st.timestampMs);
      }

      String message = obj.message;
      // A null message writes only the 0 flag; otherwise 1 is written, then the encoded bytes as
      // for tags.
      if (message == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         ByteBuffer encoded = BufferUtils.encode(Charsets.a.newEncoder(), CodingErrorAction.REPORT, message);
         BufferUtils.writeEncoded(encoded, buf, encoded);
      }

   }
}
