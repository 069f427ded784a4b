/*
 * Converts a RecordWithItems to and from a byte buffer. The record is a nullable string, a float,
 * an int, a nullable double, four longs, three nullable timestamps and a list of ProcessLoad
 * items. Each nullable field is a tag byte, followed by the value when present. allocationSize
 * bounds the total, and write emits the fields in order but hands the list to
 * ProcessLoadListConverter. read decodes everything, the list included, inline in the same order,
 * so the list layout must agree between writeList and read.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;

import unnamed.Timestamp;
import unnamed.Sizes;
import unnamed.RecordWithItems;
import unnamed.CollectionUtils2;
import unnamed.ProcessLoad;
import unnamed.Charsets;
import unnamed.BufferUtils;

public final class RecordWithItemsConverter implements LiftingConverter, RustBufferConverter {
  public static final RecordWithItemsConverter INSTANCE = new RecordWithItemsConverter();

  @Override
  public final long allocationSize(Object value) {
    RecordWithItems record = (RecordWithItems) value;
    String text = record.text;
    // Among the fixed parts, 8 is the float plus the int and 32 is the four longs. The double and
    // each timestamp cost 1 when null or 9 with a value, so with every nullable field null this
    // part totals 1+8+1+32+1+1+1 = 45.
    long size = (text == null ? 1L : text.length() * 3L + 5L) + 8L + (record.doubleValue == null ? 1L : 9L) + 32L + (record.firstTimestamp == null ? 1L : 9L)
        + (record.secondTimestamp == null ? 1L : 9L) + (record.thirdTimestamp != null ? 9L : 1L);
    ArrayList items = record.items;
    ArrayList itemSizes = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(items));
    int count = items.size();
    int index = 0;
    while (index < count) {
      Object item = items.get(index);
      index++;
      ProcessLoad load = (ProcessLoad) item;
      // Each item reserves three bytes per char of its text, plus 4 for the text length, 4 for the
      // float and 8 for the long, which is where 16 comes from. An item with a 5-char text counts
      // 31.
      BufferUtils.addLong(load.text.length() * 3L + 16L, itemSizes);
    }
    // The four added bytes cover the item count written ahead of the items.
    return Sizes.sumOfLongs(itemSizes) + 4L + size;
  }

  @Override
  public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return RustBufferConverter.super.liftFromRustBuffer(value);
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    RecordWithItems record = (RecordWithItems) value;
    String text = record.text;
    if (text == null) {
      buf.put((byte) 0);
    } else {
      buf.put((byte) 1);
      // Encodes the text with a UTF-8 encoder, passing CodingErrorAction.REPORT, and read expects
      // a four-byte length followed by these bytes.
      ByteBuffer encoded = BufferUtils.encode(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, text);
      BufferUtils.putSized(encoded, buf, encoded);
    }
    // The float and the int follow the optional text directly with no tags, since they are
    // primitives and never null.
    buf.putFloat(record.floatValue);
    buf.putInt(record.intValue);
    Double doubleValue = record.doubleValue;
    if (doubleValue == null) {
      buf.put((byte) 0);
    } else {
      buf.put((byte) 1);
      buf.putDouble(doubleValue.doubleValue());
    }
    buf.putLong(record.firstLong);
    buf.putLong(record.secondLong);
    buf.putLong(record.thirdLong);
    buf.putLong(record.fourthLong);
    Timestamp firstTimestamp = record.firstTimestamp;
    if (firstTimestamp == null) {
      buf.put((byte) 0);
    } else {
      buf.put((byte) 1);
      buf.putLong(firstTimestamp.value);
    }
    Timestamp secondTimestamp = record.secondTimestamp;
    if (secondTimestamp == null) {
      buf.put((byte) 0);
    } else {
      buf.put((byte) 1);
      buf.putLong(secondTimestamp.value);
    }
    Timestamp thirdTimestamp = record.thirdTimestamp;
    if (thirdTimestamp == null) {
      buf.put((byte) 0);
    } else {
      buf.put((byte) 1);
      buf.putLong(thirdTimestamp.value);
    }
    // read decodes this part as a four-byte count followed, per item, by a length-prefixed UTF-8
    // text, a float and a long.
    ProcessLoadListConverter.INSTANCE.writeList(record.items, buf);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    String string;
    if (buf.get() == 0) {
      string = null;
    } else {
      byte[] bytes = new byte[buf.getInt()];
      buf.get(bytes);
      Charset charset = Charsets.UTF_8;
      string = new String(bytes, charset);
    }
    float f = buf.getFloat();
    int i = buf.getInt();
    Double dValueOf = buf.get() == 0 ? null : Double.valueOf(buf.getDouble());
    long j = buf.getLong();
    long j2 = buf.getLong();
    long j3 = buf.getLong();
    long j4 = buf.getLong();
    Timestamp timestampRead = buf.get() == 0 ? null : new Timestamp(buf.getLong());
    Timestamp timestampRead2 = buf.get() == 0 ? null : new Timestamp(buf.getLong());
    Timestamp timestampRead3 = buf.get() == 0 ? null : new Timestamp(buf.getLong());
    // The item count bounds the loop and sets the list's initial capacity.
    int i2 = buf.getInt();
    ArrayList arrayList = new ArrayList<>(i2);
    for (int i3 = 0; i3 < i2; i3++) {
      byte[] bytes = new byte[buf.getInt()];
      buf.get(bytes);
      Charset charset = Charsets.UTF_8;
      String loadText = new String(bytes, charset);
      float loadFloat = buf.getFloat();
      long loadLong = buf.getLong();
      ProcessLoad load = new ProcessLoad();
      load.text = loadText;
      load.floatValue = loadFloat;
      load.longValue = loadLong;
      arrayList.add(load);
    }
    RecordWithItems record = new RecordWithItems();
    record.text = string;
    record.floatValue = f;
    record.intValue = i;
    record.doubleValue = dValueOf;
    record.firstLong = j;
    record.secondLong = j2;
    record.thirdLong = j3;
    record.fourthLong = j4;
    record.firstTimestamp = timestampRead;
    record.secondTimestamp = timestampRead2;
    record.thirdTimestamp = timestampRead3;
    record.items = arrayList;
    return record;
  }
}
