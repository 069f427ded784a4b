/*
 * Static helpers that size, write and read an ImageData record. The record is three required
 * strings, two enum ordinals, a nullable string, a nullable double and three more nullable
 * strings. writeRecord and readRecord must visit the fields in the same order, and
 * computeRecordSize must cover every byte that writeRecord emits. Required strings are written
 * through StringConverter2, but readRecord decodes them inline as a four-byte length plus UTF-8
 * bytes, so the two must stay in step.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import unnamed.SortOrder;
import unnamed.LoadState;
import unnamed.ImageData;
import unnamed.Charsets;
import unnamed.Logger;
import unnamed.BufferUtils;

public abstract class ComplexRecordConverter implements LiftingConverter {
  public static long computeRecordSize(ImageData value) {
    // Takes the worst case of three UTF-8 bytes per UTF-16 char plus a four-byte length, so a
    // 10-char primaryText reserves 34 bytes.
    long size = value.primaryText.length() * 3L + 4L;
    long withSecondary = BufferUtils.accumulateSize(value.secondaryText.length(), 3L, 4L, size);
    // the extra 8 bytes hold the two enum ordinals
    long withTertiary = BufferUtils.accumulateSizeWithExtra(value.tertiaryText.length(), 3L, 4L, withSecondary, 8L);
    StringConverter optionalStrings = StringConverter.INSTANCE;
    // The nullable double is a tag byte, plus eight bytes for the value when present, hence 1 or
    // 9.
    long withNumber = optionalStrings.sizeOf(value.optionalText) + withTertiary + (value.number == null ? 1L : 9L);
    long withFirstExtra = optionalStrings.sizeOf(value.firstExtra) + withNumber;
    long withSecondExtra = optionalStrings.sizeOf(value.secondExtra) + withFirstExtra;
    return optionalStrings.sizeOf(value.thirdExtra) + withSecondExtra;
  }

  public static ImageData readRecord(ByteBuffer buf) {
    byte[] bArr = new byte[buf.getInt()];
    buf.get(bArr);
    Charset charset = Charsets.UTF_8;
    String primaryText = new String(bArr, charset);
    byte[] bArr2 = new byte[buf.getInt()];
    String secondaryText = BufferUtils.readString(buf, bArr2, bArr2, charset);
    byte[] bArr3 = new byte[buf.getInt()];
    String tertiaryText = BufferUtils.readString(buf, bArr3, bArr3, charset);
    Double noNumber = null;
    SortOrder sortOrder;
    try {
      // Ordinals are stored one above their index. A stored 0, or any value past the last
      // constant, ends the read with a logged error and a null result.
      sortOrder = SortOrder.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      Logger.error("invalid enum value, something is very wrong!!", e);
      return null;
    }
    LoadState loadState;
    try {
      // loadState is read second because writeRecord puts sortOrder before it; the same
      // out-of-range rule applies.
      loadState = LoadState.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e2) {
      Logger.error("invalid enum value, something is very wrong!!", e2);
      return null;
    }
    StringConverter optionalStrings = StringConverter.INSTANCE;
    String optionalText = optionalStrings.read(buf);
    // noNumber is just null, and a zero tag skips the eight-byte double entirely.
    Double number = buf.get() != 0 ? Double.valueOf(buf.getDouble()) : noNumber;
    String firstExtra = optionalStrings.read(buf);
    String secondExtra = optionalStrings.read(buf);
    String thirdExtra = optionalStrings.read(buf);
    ImageData value = new ImageData();
    value.primaryText = primaryText;
    value.secondaryText = secondaryText;
    value.tertiaryText = tertiaryText;
    value.sortOrder = sortOrder;
    value.loadState = loadState;
    value.optionalText = optionalText;
    value.number = number;
    value.firstExtra = firstExtra;
    value.secondExtra = secondExtra;
    value.thirdExtra = thirdExtra;
    return value;
  }

  public static void writeRecord(ImageData value, ByteBuffer buf) {
    StringConverter2 strings = StringConverter2.INSTANCE;
    strings.writeString(value.primaryText, buf);
    strings.writeString(value.secondaryText, buf);
    strings.writeString(value.tertiaryText, buf);
    buf.putInt(value.sortOrder.ordinal() + 1);
    buf.putInt(value.loadState.ordinal() + 1);
    StringConverter optionalStrings = StringConverter.INSTANCE;
    optionalStrings.writeString(value.optionalText, buf);
    Double number = value.number;
    if (number == null) {
      buf.put((byte) 0);
    } else {
      buf.put((byte) 1);
      buf.putDouble(number.doubleValue());
    }
    optionalStrings.writeString(value.firstExtra, buf);
    optionalStrings.writeString(value.secondExtra, buf);
    optionalStrings.writeString(value.thirdExtra, buf);
  }
}
