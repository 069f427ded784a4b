/*
 * Converts lists of CacheEntry records to and from the byte layout shared with the native side,
 * and sizes that layout before writing. Each list is a 4-byte count followed by its entries. Each
 * entry is a length-prefixed UTF-8 key, then createdAt, updatedAt, sizeBytes and lastAccess as
 * longs, then score as a double. read and writeList must keep exactly this field order, or every
 * later entry is misread.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.CacheEntry;
import unnamed.Charsets;
import unnamed.CollectionUtils2;
import unnamed.Sizes;

public final class CacheEntryListConverter implements FfiConverterRustBuffer {
  public static final CacheEntryListConverter INSTANCE = new CacheEntryListConverter();

  @Override
  public final long allocationSize(Object value) {
    Iterable list = (List) value;
    ArrayList itemSizes = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(list));
    for (CacheEntry item : (Iterable<CacheEntry>) list) {
      // string length prefix, four longs and a double, plus up to 3 bytes per char
      BufferUtils.addLong(item.key.length() * 3L + 44L, itemSizes);
    }
    // The extra 4 bytes hold the list count. For example, keys "ab" and "xyz" give (2*3+44) +
    // (3*3+44) + 4 = 107 bytes.
    return Sizes.sum(itemSizes) + 4L;
  }

  @Override
  public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
    // Delegates to the shared lift and only narrows the result to List.
    return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(value);
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    writeList((List) value, buf);
  }

  @Override
  public final List read(ByteBuffer buf) {
    // A negative count makes the ArrayList constructor throw IllegalArgumentException before any
    // entry is read.
    int len = buf.getInt();
    ArrayList list = new ArrayList<>(len);
    for (int i = 0; i < len; i++) {
      // The key's byte length comes first, so the array is sized exactly before the bytes are
      // copied out.
      byte[] byte_buffer = new byte[buf.getInt()];
      buf.get(byte_buffer);
      Charset charset = Charsets.utf8;
      String byte_string = new String(byte_buffer, charset);
      long createdAt = buf.getLong();
      long updatedAt = buf.getLong();
      long sizeBytes = buf.getLong();
      long lastAccess = buf.getLong();
      double score = buf.getDouble();
      CacheEntry record = new CacheEntry();
      record.key = byte_string;
      record.createdAt = createdAt;
      record.updatedAt = updatedAt;
      record.sizeBytes = sizeBytes;
      record.lastAccess = lastAccess;
      record.score = score;
      list.add(record);
    }
    return list;
  }

  public final void writeList(List value, ByteBuffer buf) {
    Iterator iterator = BufferUtils.writeSizeAndIterate(value, buf);
    while (iterator.hasNext()) {
      CacheEntry record = (CacheEntry) iterator.next();
      String key = record.key;
      // CodingErrorAction.REPORT is passed so malformed text in a key is not silently replaced.
      ByteBuffer encoded = BufferUtils.encode(Charsets.utf8.newEncoder(), CodingErrorAction.REPORT, key);
      BufferUtils.putSized(encoded, buf, encoded);
      buf.putLong(record.createdAt);
      buf.putLong(record.updatedAt);
      buf.putLong(record.sizeBytes);
      buf.putLong(record.lastAccess);
      buf.putDouble(record.score);
    }
  }
}
