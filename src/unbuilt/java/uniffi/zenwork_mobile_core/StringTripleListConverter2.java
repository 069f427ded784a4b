/*
 * Encodes a list of Reference2 values, each holding three required strings, as a four-byte count
 * followed by the entries in order. computeListSize bounds each entry and sums the bounds, plus
 * the count. write emits the entries through StringConverter2, but read decodes each string inline
 * as a four-byte length plus UTF-8 bytes, so the two must keep the same layout.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Reference2;
import unnamed.Sizes;
import unnamed.CollectionUtils2;
import unnamed.Charsets;
import unnamed.BufferUtils;

public final class StringTripleListConverter2 implements LiftingConverter, RustBufferConverter {
  public static final StringTripleListConverter2 INSTANCE = new StringTripleListConverter2();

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
      Reference2 item = (Reference2) it.next();
      StringConverter2 strings = StringConverter2.INSTANCE;
      strings.writeString(item.first, buf);
      strings.writeString(item.second, buf);
      strings.writeString(item.third, buf);
    }
  }

  public final long computeListSize(List list) {
    ArrayList arrayList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(list));
    for (Reference2 reference2 : (List<Reference2>) list) {
      // Each string is bounded at three bytes per char plus a four-byte length, so a first string
      // of "abc" starts the entry at 13.
      long size = reference2.first.length() * 3L + 4L;
      long withSecond = BufferUtils.accumulateSize(reference2.second.length(), 3L, 4L, size);
      BufferUtils.addLong(BufferUtils.accumulateSize(reference2.third.length(), 3L, 4L, withSecond), arrayList);
    }
    // Adds four bytes for the count, so an empty list needs exactly 4 bytes.
    return Sizes.sumOfLongs(arrayList) + 4L;
  }

  @Override
  public final List read(ByteBuffer buf) {
    // The count comes first and sizes both the loop and the list. The entries are returned as a
    // List rather than a plain Object.
    int i = buf.getInt();
    ArrayList arrayList = new ArrayList<>(i);
    for (int i2 = 0; i2 < i; i2++) {
      byte[] firstBytes = new byte[buf.getInt()];
      buf.get(firstBytes);
      Charset charset = Charsets.UTF_8;
      String first = new String(firstBytes, charset);
      byte[] secondBytes = new byte[buf.getInt()];
      String second = BufferUtils.readString(buf, secondBytes, secondBytes, charset);
      byte[] thirdBytes = new byte[buf.getInt()];
      String third = BufferUtils.readString(buf, thirdBytes, thirdBytes, charset);
      Reference2 reference2 = new Reference2();
      reference2.first = first;
      reference2.second = second;
      reference2.third = third;
      arrayList.add(reference2);
    }
    return arrayList;
  }
}
