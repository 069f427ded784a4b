/*
 * Converts lists of Job records, where each job holds a list of Task records and each task a list
 * of Range records, so sizing, writing and reading all walk three nested levels. Every list is
 * framed by a 4-byte count. A job is a length-prefixed UTF-8 name and four ints followed by its
 * tasks; a task is a status int, two optional refs, a label string and its ranges; a range is two
 * ints. allocationSize sums estimates from the innermost level outward, and write and read must
 * keep the same field order at every level.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BufferUtils;
import unnamed.Charsets;
import unnamed.CollectionUtils2;
import unnamed.Logger;
import unnamed.Sizes;
import unnamed.Timestamp;

public final class JobListConverter implements LiftingConverter {
    public static final JobListConverter INSTANCE = new JobListConverter();

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (List) LiftingConverter.super.lift(byValue);
    }

    @Override
    public final long allocationSize(Object o) {
        Iterable iterable = (List) o;
        iterable.getClass();
        ArrayList job_sizes = new ArrayList<>(CollectionUtils2.sizeOf(iterable));
        for (Object o1 : iterable) {
            unnamed.Job job = (unnamed.Job) o1;
            job.getClass();
            // The name is charged at 3 bytes per char, and the five 4-byte constants cover its
            // length prefix and the four int fields; name "ab" yields 4 + 6 + 4 + 4 + 4 + 4 = 26.
            long job_size = 4L + job.name.length() * 3L + 4L + 4L + 4L + 4L;

            ArrayList task_sizes = new ArrayList<>
                    (CollectionUtils2.sizeOf(job.tasks));
            for (Object o2 : job.tasks) {
                unnamed.Task task = (unnamed.Task) o2;
                task.getClass();
                // 4 bytes go to the status int, and each optional ref costs 1 presence byte, or 5
                // when set for the byte plus its int id; with both refs set that is 4 + 5 + 5 = 14
                // before the label.
                long task_size = 4L + (null == task.parentId ? 1L : 5L) +
                        (null == task.nextId ? 1L : 5L);
                task_size = BufferUtils.addStringSize(task.label.length(), 3L, 4L, task_size);

                ArrayList range_sizes = new ArrayList<>(CollectionUtils2.sizeOf(task.ranges));
                for (Object o3 : task.ranges) {
                    ((unnamed.Range) o3).getClass();
                    // Each range contributes a fixed 8 bytes for its start and end ints.
                    range_sizes.add(new Timestamp(8L));
                }

                // Range total plus 4 for the ranges count plus the task's own fields.
                BufferUtils.addSize(Sizes.totalSize(range_sizes) + 4L + task_size, task_sizes);
            }

            // Task total plus 4 for the task count plus the job's own fields.
            BufferUtils.addSize(Sizes.totalSize(task_sizes) + 4L + job_size, job_sizes);
        }
        // Adds 4 for the outer job count; an empty job list estimates 4.
        return Sizes.totalSize(job_sizes) + 4L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (List) LiftingConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public final void write(Object o, ByteBuffer buffer) {
        Iterator it = BufferUtils.beginList((List) o, buffer);
        while (it.hasNext()) {
            unnamed.Job job = (unnamed.Job) it.next();
            job.getClass();
            // CodingErrorAction.REPORT is the standard action that reports malformed or unmappable
            // input instead of substituting replacement characters.
            ByteBuffer nameBytes = BufferUtils.encode(Charsets.UTF_8.newEncoder(),
                    CodingErrorAction.REPORT, job.name);
            BufferUtils.writeEncoded(nameBytes, buffer, nameBytes);
            buffer.putInt(job.priority);
            buffer.putInt(job.retries);
            buffer.putInt(job.timeoutSeconds);
            buffer.putInt(job.weight);
            ArrayList tasks = job.tasks;
            // The returned count bounds the index loop over the tasks.
            int tasks_size = BufferUtils.writeSize(tasks, buffer);
            for (int ti = 0; ti < tasks_size; ti++) {
                unnamed.Task task = (unnamed.Task) tasks.get(ti);
                task.getClass();
                // Status is written as its ordinal plus 1, so the first constant goes out as 1;
                // read subtracts 1 to index Status.values(), and reordering the enum therefore
                // changes the values on the wire.
                buffer.putInt(task.status.ordinal() + 1);
                // A presence byte comes before each optional ref, and the int id follows only when
                // the ref is set.
                buffer.put((null == task.parentId)
                        ? (byte)0
                        : (byte)1);

                if (null != task.parentId)
                    buffer.putInt(task.parentId.id);

                buffer.put((null == task.nextId)
                        ? (byte)0
                        : (byte)1);
                if (null != task.nextId)
                    buffer.putInt(task.nextId.id);

                ByteBuffer labelBytes = BufferUtils.encode(Charsets.UTF_8.newEncoder(),
                        CodingErrorAction.REPORT, task.label);
                BufferUtils.writeEncoded(labelBytes, buffer, labelBytes);

                ArrayList ranges = task.ranges;
                int ranges_size = BufferUtils.writeSize(ranges, buffer);
                // Each range is written as start then end, the order read expects.
                for (int ri = 0; ri < ranges_size; ri++) {
                    unnamed.Range range = (unnamed.Range) ranges.get(ri);
                    range.getClass();
                    buffer.putInt(range.start);
                    buffer.putInt(range.end);
                }
            }
        }
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        int size = buffer.getInt();

        List<unnamed.Job> result = new ArrayList<unnamed.Job>(size);
        for (int i = 0; i < size; i++) {
            byte[] nameBytes = new byte[buffer.getInt()];
            buffer.get(nameBytes);
            String name = new String(nameBytes, Charsets.UTF_8);
            int priority = buffer.getInt();
            int retries = buffer.getInt();
            int timeoutSeconds = buffer.getInt();
            int weight = buffer.getInt();
            int tasks_size = buffer.getInt();
            ArrayList<unnamed.Task> tasks = new ArrayList<unnamed.Task>(tasks_size);
            for (int ti = 0; ti < tasks_size; ti++) {
                unnamed.Status status;
                unnamed.Ref parentId;
                unnamed.Ref nextId;
                String label;
                ArrayList<unnamed.Range> ranges;

                try {
                    // A stored 0, or any value above the number of constants, indexes outside
                    // values() and lands in the catch.
                    status = unnamed.Status.values()[buffer.getInt() - 1];
                } catch (IndexOutOfBoundsException e) {
                    Logger.error("invalid enum value, something is very wrong!!", e);
                    // an unknown status leaves a null entry once the task's remaining fields are
                    // consumed
                    status = null;
                }
                // A zero tag means absent; otherwise an int id follows.
                parentId = buffer.get() == 0
                        ? null
                        : new unnamed.Ref(buffer.getInt());
                nextId = buffer.get() == 0
                        ? null
                        : new unnamed.Ref(buffer.getInt());
                byte[] labelBytes = new byte[buffer.getInt()];
                buffer.get(labelBytes);
                label = new String(labelBytes, Charsets.UTF_8);

                // The ranges count comes after the label, then start and end ints for each range.
                int ranges_size = buffer.getInt();
                ranges = new ArrayList<unnamed.Range>(ranges_size);
                for (int ri = 0; ri < ranges_size; ri++) {
                    int start = buffer.getInt();
                    int end = buffer.getInt();
                    unnamed.Range range = new unnamed.Range();
                    range.start = start;
                    range.end = end;
                    ranges.add(range);
                }
                if (null == status) {
                    tasks.add(null);
                    continue;
                }
                status.getClass();
                unnamed.Task task = new unnamed.Task();
                task.status = status;
                task.parentId = parentId;
                task.nextId = nextId;
                task.label = label;
                task.ranges = ranges;
                tasks.add(task);
            }
            // The job is assembled only after all its tasks are read, so the fields are taken in
            // the order write emitted them.
            unnamed.Job job = new unnamed.Job();
            job.name = name;
            job.priority = priority;
            job.retries = retries;
            job.timeoutSeconds = timeoutSeconds;
            job.weight = weight;
            job.tasks = tasks;
            result.add(job);
        }
        return result;
    }
}
