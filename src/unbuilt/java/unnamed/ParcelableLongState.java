/*
 * A snapshot-aware mutable long that can also be written to a Parcel. Reads resolve the visible
 * record through SnapshotKt.readCurrent. Writes take SnapshotKt.lock, obtain a writable record,
 * set its value and then call notifyWrite. The parcel carries only the current value, and CREATOR
 * is the matching creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableLongState extends StateObjectBase implements Parcelable, StateObject, StateReader, MutableState {

    public static final Parcelable.Creator<ParcelableLongState> CREATOR = new ParcelCreator((byte) 7);
    /**
     * Head of the record chain. The snapshot system replaces it through setFirstStateRecord.
     */
    public LongStateRecord state;

    public ParcelableLongState(long value) {
        Snapshot current = SnapshotKt.currentSnapshot();
        LongStateRecord initial = new LongStateRecord(current.id(), value);
        // Outside the global snapshot, a second record with id 1 and the same value is chained
        // behind the first, so the starting value is not limited to the snapshot that created it.
        if (!(current instanceof GlobalSnapshot)) {
            initial.next = new LongStateRecord(1L, value);
        }
        this.state = initial;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final long currentValue() {
        return ((LongStateRecord) SnapshotKt.readCurrent(this.state, this)).value;
    }

    @Override
    public final Object getValue() {
        return Long.valueOf(currentValue());
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.state;
    }

    @Override
    public final StateRecordPolicy getPolicy() {
        return RuntimeSingletons.POLICY;
    }

    public final void setCurrentValue(long j) {
        LongStateRecord current = (LongStateRecord) SnapshotKt.readable(this.state, this);
        // Writing the value that is already visible does nothing: no new record and no write
        // notification.
        if (current.value != j) {
            LongStateRecord first = this.state;
            Snapshot snapshot;
            // The lock covers both picking the writable record and setting it. notifyWrite runs
            // after the lock is released.
            synchronized (SnapshotKt.lock) {
                snapshot = SnapshotKt.currentSnapshot();
                LongStateRecord longStateRecord = (LongStateRecord) SnapshotKt.writable(first, this, snapshot, current);
                longStateRecord.value = j;
            }
            SnapshotKt.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final void setValue(final Object value) {
        // Accepts any Number and keeps its long value. A non-Number value throws
        // ClassCastException.
        setCurrentValue(((Number)value).longValue());
    }

    @Override
    public final StateRecord mergeRecords(StateRecord stateRecord, StateRecord stateRecord2, StateRecord stateRecord3) {
        // When the applied and current values are equal, the current record is kept. Different
        // values return null, which marks the conflict as not mergeable.
        if (((LongStateRecord) stateRecord2).value == ((LongStateRecord) stateRecord3).value) {
            return stateRecord2;
        }
        return null;
    }

    @Override
    public final String toString() {
        return "MutableLongState(value=" + ((LongStateRecord) SnapshotKt.readable(this.state, this)).value + ")@" + hashCode();
    }

    @Override
    public final void setFirstStateRecord(StateRecord value) {
        this.state = (LongStateRecord) value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Only the current value is written. The flags argument is not used.
        parcel.writeLong(currentValue());
    }
}
