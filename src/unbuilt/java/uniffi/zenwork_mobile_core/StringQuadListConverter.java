/*
 * Encodes a list of StringQuadEntry values, each holding four required strings, as a four-byte
 * element count followed by the entries in list order. computeListSize bounds the bytes for each
 * entry and sums them. write emits the strings through StringConverter2, and read rebuilds each
 * entry by reading the four strings back in the same order.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.StringQuadEntry;
import unnamed.Sizes;
import unnamed.CollectionUtils2;
import unnamed.BufferUtils;

public final class StringQuadListConverter implements LiftingConverter, RustBufferConverter {
  public static final StringQuadListConverter INSTANCE = new StringQuadListConverter();

  @Override
  public final long allocationSize(Object value) {
    return computeListSize((List) value);
  }

  @Override
  public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return RustBufferConverter.super.liftFromRustBuffer(value);
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    Iterator it = BufferUtils.writeSizeAndIterate((List) value, buf);
    while (it.hasNext()) {
      StringQuadEntry item = (StringQuadEntry) it.next();
      StringConverter2 strings = StringConverter2.INSTANCE;
      strings.writeString(item.first, buf);
      strings.writeString(item.second, buf);
      strings.writeString(item.third, buf);
      strings.writeString(item.fourth, buf);
    }
  }

  public final long computeListSize(List list) {
    ArrayList arrayList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(list));
    for (StringQuadEntry entry : (List<StringQuadEntry>) list) {
      // Each string is bounded at three bytes per char plus a four-byte length, so a first string
      // of "a" starts the entry at 7.
      long size = entry.first.length() * 3L + 4L;
      long withSecond = BufferUtils.accumulateSize(entry.second.length(), 3L, 4L, size);
      long withThird = BufferUtils.accumulateSize(entry.third.length(), 3L, 4L, withSecond);
      BufferUtils.addLong(BufferUtils.accumulateSize(entry.fourth.length(), 3L, 4L, withThird), arrayList);
    }
    // The extra four bytes hold the element count, so an empty list sizes to 4.
    return Sizes.sumOfLongs(arrayList) + 4L;
  }

  @Override
  public final Object read(ByteBuffer buf) {
    // The count is read first and sets both the loop bound and the list's initial capacity.
    // Entries come back in the order they were written.
    int i = buf.getInt();
    ArrayList arrayList = new ArrayList<>(i);
    for (int i2 = 0; i2 < i; i2++) {
      StringConverter2 strings = StringConverter2.INSTANCE;
      String first = strings.read(buf);
      String second = strings.read(buf);
      String third = strings.read(buf);
      String fourth = strings.read(buf);
      StringQuadEntry entry = new StringQuadEntry();
      entry.first = first;
      entry.second = second;
      entry.third = third;
      entry.fourth = fourth;
      arrayList.add(entry);
    }
    return arrayList;
  }
}
