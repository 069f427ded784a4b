/*
 * Holds one value in snapshot state records. Reads go through SnapshotKt.readable for the current
 * snapshot. Writes go through a writable record under SnapshotKt.LOCK and are followed by a write
 * notification. The policy decides both when a write is skipped and whether concurrent changes
 * merge. The object can be written to a Parcel as its value plus a policy code, and CREATOR
 * rebuilds it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ObservableState extends StateBase implements Parcelable, StateObject {

   public final SnapshotMutationPolicy policy;
   public StateRecord stateRecord;

   public ObservableState(Object initialValue, SnapshotMutationPolicy policy) {
      this.policy = policy;
      final Snapshot currentSnapshot = SnapshotKt.currentSnapshot();
      this.stateRecord = new StateRecord(currentSnapshot.id(), initialValue);
      // When created outside the global snapshot, a second record with id 1 and the same value is
      // chained after the first.
      if (!(currentSnapshot instanceof GlobalSnapshot)) {
         this.stateRecord.next = new StateRecord(1L, initialValue);
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public StateRecordBase getFirstStateRecord() {
      return stateRecord;
   }

   @Override
   public SnapshotMutationPolicy getPolicy() {
      return policy;
   }

   @Override
   public Object getValue() {
      return ((StateRecord) SnapshotKt.readable(stateRecord, this)).value;
   }

   @Override
   public StateRecordBase mergeRecords(StateRecordBase previous, StateRecordBase current, StateRecordBase applied) {
      // Concurrent writes merge only when the current and applied values are equivalent under the
      // policy, in which case the current record is kept. Otherwise null is returned and the merge
      // fails.
      return policy.equivalent(((StateRecord) current).value, ((StateRecord) applied).value) ? current : null;
   }

   @Override
   public void setFirstStateRecord(StateRecordBase value) {
      stateRecord = (StateRecord) value;
   }

   @Override
   public void setValue(Object value) {
      StateRecord current = (StateRecord) SnapshotKt.firstRecord(stateRecord, this);
      // A value the policy judges equivalent changes nothing: no record is written and no write is
      // reported.
      boolean eq = this.policy.equivalent(current.value, value);
      Snapshot snapshot;
      if (!eq) {
         StateRecord record = stateRecord;
         // The snapshot is read inside the lock, so the writable record belongs to the same
         // snapshot that is notified below. Notification happens after the lock is released.
         synchronized (SnapshotKt.LOCK) {
            snapshot = SnapshotKt.currentSnapshot();
            ((StateRecord) SnapshotKt.writableRecord(record, this, snapshot, current)).value = value;
         }

         SnapshotKt.notifyWrite(snapshot, this);
      }
   }

   @Override
   public String toString() {
      StateRecord record = (StateRecord) SnapshotKt.firstRecord(stateRecord, this);

      return "MutableState(value=" + record.value + ")@" + this.hashCode();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeValue(getValue());
      int enumCode = 0;
      PolicyKeys strategy = PolicyKeys.DEFAULT;
      // After the value, the policy is written as 0, 1 or 2 for the three known policies. Any
      // other policy logs an error and returns before a code is written.
      if (NullSafeEquals.same(policy, strategy)) {
         enumCode = 0;
      } else if (NullSafeEquals.same(policy, ComposerHelper.REFERENTIAL)) {
         enumCode = 1;
      } else if (NullSafeEquals.same(policy, ComposerHelper.NEVER)) {
         enumCode = 2;
      } else {
         ErrorLog.error("Only known types of MutableState's SnapshotMutationPolicy are supported");
         return;
      }

      parcel.writeInt(enumCode);
   }


   public static final Parcelable.Creator<ObservableState> CREATOR = new ObservableStateCreator((byte) 0);
}
