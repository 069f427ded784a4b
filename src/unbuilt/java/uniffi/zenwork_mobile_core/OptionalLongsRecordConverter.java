/*
 * Converts a Schedule record as three optional timestamps followed by four 8-byte longs: priority,
 * repeatCount, retries and timeoutMillis. Each optional is a presence byte, 0 for absent and 1 for
 * present, followed by 8 bytes of millis only when present. write hands off to writeRecord, read
 * decodes the same order, and allocationSize adds up exact widths because no field has a variable
 * length.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;

import unnamed.Timestamp;

public final class OptionalLongsRecordConverter implements LiftingConverter {
    public static final OptionalLongsRecordConverter INSTANCE = new OptionalLongsRecordConverter();

    @Override
    public final long allocationSize(Object o) {
        unnamed.Schedule schedule = (unnamed.Schedule) o;
        schedule.getClass();

        // Starts from 32 bytes for the four fixed longs.
        long size = 32L;

        // Each optional costs its presence byte, plus 8 when set; with only startTime set the
        // total is 32 + 9 + 1 + 1 = 43, and with all three set it is 59.
        if (null == schedule.startTime) {
            ++size;
        } else {
            ++size;
            size += 8;
        }

        if (null == schedule.endTime) {
            ++size;
        } else {
            ++size;
            size += 8;
        }

        if (null == schedule.reminder) {
            ++size;
        } else {
            ++size;
            size += 8;
        }
        return size;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (unnamed.Schedule) LiftingConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(Object o, ByteBuffer buffer) {
        writeRecord((unnamed.Schedule) o, buffer);
    }

    @Override
    public final unnamed.Schedule read(ByteBuffer buffer) {
        // A zero tag means absent; any nonzero tag is read as present and followed by an 8-byte
        // millis value.
        Timestamp startTime = buffer.get() == 0 ?
                null : new Timestamp(buffer.getLong());
        Timestamp endTime = buffer.get() == 0 ?
                null : new Timestamp(buffer.getLong());
        Timestamp reminder = buffer.get() == 0 ?
                null : new Timestamp(buffer.getLong());
        // The four longs follow the optionals and are read in the same order writeRecord writes
        // them.
        long priority = buffer.getLong();
        long repeatCount = buffer.getLong();
        long retries = buffer.getLong();
        long timeoutMillis = buffer.getLong();

        unnamed.Schedule schedule = new unnamed.Schedule();
        schedule.startTime = startTime;
        schedule.endTime = endTime;
        schedule.reminder = reminder;
        schedule.priority = priority;
        schedule.repeatCount = repeatCount;
        schedule.retries = retries;
        schedule.timeoutMillis = timeoutMillis;
        return schedule;
    }

    /**
     * A null schedule throws NullPointerException on the first line, before any byte reaches the
     * buffer.
     */
    public final void writeRecord(unnamed.Schedule schedule, ByteBuffer buffer) {
        schedule.getClass();

        if (null == schedule.startTime) {
            buffer.put((byte)0);
        }
        else {
            buffer.put((byte)1);
            buffer.putLong(((Timestamp)schedule.startTime).millis);
        }

        if (null == schedule.endTime) {
            buffer.put((byte)0);
        }
        else {
            buffer.put((byte)1);
            buffer.putLong(((Timestamp)schedule.endTime).millis);
        }


        if (null == schedule.reminder) {
            buffer.put((byte)0);
        }
        else {
            buffer.put((byte)1);
            buffer.putLong(((Timestamp)schedule.reminder).millis);
        }

        buffer.putLong(schedule.priority);
        buffer.putLong(schedule.repeatCount);
        buffer.putLong(schedule.retries);
        buffer.putLong(schedule.timeoutMillis);
    }
}
