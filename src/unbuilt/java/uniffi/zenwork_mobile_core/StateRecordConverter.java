/*
 * Serialises a StateRecord as a fixed-order sequence of fields. The sequence is an enum ordinal,
 * an optional unsigned int, four longs, an optional pair of flags, a boolean and a trailing
 * optional unsigned int. Each nullable part is a tag byte, 0 for null or 1 followed by the value,
 * and each boolean is a single byte. write and read walk the fields in identical order and
 * allocationSize counts the same bytes, so any field change must touch all three.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;

import unnamed.ViewMode;
import unnamed.UnsignedInt;
import unnamed.StreamFlags;
import unnamed.Logger;
import unnamed.StateRecord;

public final class StateRecordConverter implements LiftingConverter, RustBufferConverter {
  public static final StateRecordConverter INSTANCE = new StateRecordConverter();

  @Override
  public final Object lift(RustBuffer.ByValue value) {
    return LiftingConverter.super.lift(value);
  }

  @Override
  public final long allocationSize(Object value) {
    StateRecord record = (StateRecord) value;
    // 36 is the four-byte enum ordinal plus four eight-byte longs. The optional ints cost 1 or 5,
    // the flags 1 or 3 and the plain boolean 1, so the result ranges from 40 to 50 bytes.
    return (record.firstValue == null ? 1L : 5L) + 36L + (record.flags == null ? 1L : 3L) + 1L + (record.lastValue == null ? 1L : 5L);
  }

  @Override
  public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
    return RustBufferConverter.super.liftFromRustBuffer(value);
  }

  @Override
  public final void write(Object value, ByteBuffer buf) {
    StateRecord record = (StateRecord) value;
    // The ordinal is shifted up by one, so the first constant is written as 1, and read subtracts
    // the one again.
    buf.putInt(record.mode.ordinal() + 1);
    UnsignedInt firstValue = record.firstValue;
    if (firstValue == null) {
      buf.put((byte) 0);
    } else {
      buf.put((byte) 1);
      buf.putInt(firstValue.value);
    }
    buf.putLong(record.firstLong);
    buf.putLong(record.secondLong);
    buf.putLong(record.thirdLong);
    buf.putLong(record.fourthLong);
    StreamFlags flags = record.flags;
    if (flags == null) {
      buf.put((byte) 0);
    } else {
      buf.put((byte) 1);
      buf.put(flags.first ? (byte) 1 : (byte) 0);
      buf.put(flags.second ? (byte) 1 : (byte) 0);
    }
    buf.put(record.flag ? (byte) 1 : (byte) 0);
    UnsignedInt lastValue = record.lastValue;
    if (lastValue == null) {
      buf.put((byte) 0);
      return;
    }
    buf.put((byte) 1);
    buf.putInt(lastValue.value);
  }

  @Override
  public final Object read(ByteBuffer buf) {
    ViewMode viewMode;
    boolean z;
    try {
      // An out-of-range stored value, including 0 or a negative number, lands in the catch. The
      // read then stops and returns null without consuming the remaining fields.
      viewMode = ViewMode.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      Logger.error("invalid enum value, something is very wrong!!", e);
      return null;
    }
    UnsignedInt firstValue = buf.get() == 0 ? null : new UnsignedInt(buf.getInt());
    long j = buf.getLong();
    long j2 = buf.getLong();
    long j3 = buf.getLong();
    long j4 = buf.getLong();
    StreamFlags flags;
    if (buf.get() == 0) {
      flags = null;
    } else {
      boolean first = buf.get() != 0;
      boolean second = buf.get() != 0;
      flags = new StreamFlags();
      flags.first = first;
      flags.second = second;
    }
    // Any non-zero byte reads as true, while write only ever produces 0 or 1.
    if (buf.get() != 0) {
      z = true;
    } else {
      z = false;
    }
    UnsignedInt lastValue = buf.get() == 0 ? null : new UnsignedInt(buf.getInt());
    StateRecord record = new StateRecord();
    record.mode = viewMode;
    record.firstValue = firstValue;
    record.firstLong = j;
    record.secondLong = j2;
    record.thirdLong = j3;
    record.fourthLong = j4;
    record.flags = flags;
    record.flag = z;
    record.lastValue = lastValue;
    return record;
  }
}
