/*
 * Converts a SyncSnapshot record to and from the flat byte layout carried in a RustBuffer.
 * allocationSize walks the whole object graph to get an upper bound on the encoded length, write
 * emits every field in a fixed order, and read consumes the bytes in exactly that order to rebuild
 * the record, so all three methods must change together. Strings are length-prefixed UTF-8,
 * nullable values carry a leading 0/1 presence byte, lists carry a 4-byte count, and content
 * variants and section kinds carry a 4-byte tag counted from 1. Some nested pieces go through
 * sibling converters (header, images, geo point, schedule, scores, attachments, references), and
 * their byte layouts must match the inline code here.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;

import unnamed.AttachmentView;
import unnamed.Reference2;
import unnamed.SyncSnapshot;
import unnamed.FormData;
import unnamed.DebugLog;
import unnamed.MeasureData;
import unnamed.Sizes;
import unnamed.Schedule;
import unnamed.FileChangeSummary;
import unnamed.Metrics;
import unnamed.Timestamp;
import unnamed.CollectionUtils2;
import unnamed.LinkItem;
import unnamed.ImageData;
import unnamed.FormItem;
import unnamed.MeasureItem;
import unnamed.Header;
import unnamed.ImageItem;
import unnamed.HookInvocationView;
import unnamed.TextItem;
import unnamed.GeoPoint;
import unnamed.Section;
import unnamed.SectionKind;
import unnamed.Score;
import unnamed.ContentItem;
import unnamed.Charsets;
import unnamed.Option;
import unnamed.Logger;
import unnamed.Choice;
import unnamed.Task;
import unnamed.Group;
import unnamed.BufferUtils;

/**
 * Stateless converter for SyncSnapshot. It plugs into LiftingConverter, whose default lift and
 * liftFromRustBuffer call back into allocationSize, write and read declared here.
 */
public final class RecordFfiConverter implements LiftingConverter {
    /**
     * Shared singleton. The class holds no fields, so one instance can serve every call.
     */
    public static final RecordFfiConverter INSTANCE = new RecordFfiConverter();

    /**
     * Delegates to the interface's default lift and narrows the result to SyncSnapshot. The cast
     * fails if read ever returns a different type.
     */
    @Override
    public final Object lift(RustBuffer.ByValue arg) {
        return (SyncSnapshot) LiftingConverter.super.lift(arg);
    }

    /**
     * Returns a byte budget for write, not the exact encoded size. Each string is counted as three
     * bytes per UTF-16 char plus a 4-byte length prefix, because one char never becomes more than
     * three UTF-8 bytes. For example, an id "abc" is budgeted 3*3+4 = 13 bytes but written as 4+3
     * = 7. Every field write emits must be counted here in the same structure, or the buffer can
     * be too small.
     */
    @Override
    public final long allocationSize(Object valueIr) {
        SyncSnapshot value = (SyncSnapshot) valueIr;
        // getClass on a null reference throws NullPointerException, so a null snapshot fails here
        // before any arithmetic. The same idiom recurs for every list element below.
        value.getClass();
        StringConverter __converter = StringConverter.INSTANCE;
        // The header's size comes from OptionalStringRecordConverter. write lays the header out
        // inline, so that converter's sizing must cover the same four strings.
        long sum = OptionalStringRecordConverter.computeRecordSize(value.header);
        sum = BufferUtils.addStringSize(value.id.length(), 3L, 4L, sum);
        // the extra byte holds the enabled flag
        sum = BufferUtils.addStringSizeWithExtra(value.title.length(), 3L, 4L, sum, 1L);
        // Each list is sized by collecting per-element sizes into a list, summing them, then
        // adding 4 bytes for the element count that write puts in front of the items.
        ArrayList tasks = value.tasks;
        ArrayList taskSizes = new ArrayList<>(CollectionUtils2.initialCapacity(tasks));
        int taskCount = tasks.size();
        for (int i = 0; i < taskCount; i++) {
            Task __item = (Task) tasks.get(i);
            __item.getClass();
            // Task id is a non-null string: length*3 plus the 4-byte prefix.
            long size = __item.id.length() * 3L + 4L;
            // Title goes through StringConverter, which also handles the nullable task fields, so
            // its size includes the presence byte.
            size = __converter.stringSize(__item.title) + size;
            size = BufferUtils.addStringSize(__item.body.length(), 3L, 4L, size);
            ArrayList images = __item.images;
            ArrayList imageSizes = new ArrayList<>(CollectionUtils2.initialCapacity(images));
            int imageCount = images.size();
            for (int j = 0; j < imageCount; j++) {
                // Each image is sized by ImageDataConverter.computeSize, the same class write uses
                // to encode it.
                BufferUtils.addSize(ImageDataConverter.computeSize((ImageData) images.get(j)), imageSizes);
            }
            // 28 bytes for the seven metric ints
            size = Sizes.sumSizes(imageSizes) + 4L + size + 28L;
            // A present fileChangeSummary costs 14 bytes: one presence byte, three 4-byte ints and
            // one boolean byte. An absent one costs just the presence byte.
            size = __converter.stringSize(__item.description) + size + (__item.fileChangeSummary == null ? 1L : 14L);
            ArrayList tags = __item.tags;
            ArrayList tagSizes = new ArrayList<>(CollectionUtils2.initialCapacity(tags));
            int tagCount = tags.size();
            for (int j = 0; j < tagCount; j++) {
                String tag = (String) tags.get(j);
                tag.getClass();
                // A tag is a plain string with no presence byte. For example, "ui" is budgeted
                // 2*3+4 = 10 bytes.
                BufferUtils.addSize(tag.length() * 3L + 4L, tagSizes);
            }
            size = Sizes.sumSizes(tagSizes) + 4L + size;
            ArrayList contents = __item.contents;
            ArrayList contentSizes = new ArrayList<>(CollectionUtils2.initialCapacity(contents));
            int contentCount = contents.size();
            for (int j = 0; j < contentCount; j++) {
                ContentItem __item2 = (ContentItem) contents.get(j);
                __item2.getClass();
                long contentSize;
                // Every content variant adds 4 bytes for its tag int. For text, that 4 plus the
                // string's own 4-byte prefix gives the 8 here, so "hi" is budgeted 2*3+8 = 14.
                if (__item2 instanceof TextItem) {
                    contentSize = ((TextItem) __item2).text.length() * 3L + 8L;
                } else if (__item2 instanceof ImageItem) {
                    // Image content is the image's own size plus the 4-byte tag.
                    contentSize = ImageDataConverter.computeSize(((ImageItem) __item2).image) + 4L;
                } else if (__item2 instanceof MeasureItem) {
                    MeasureData measureData = ((MeasureItem) __item2).measure;
                    long sizeUntil = measureData.key.length() * 3L + 4L;
                    sizeUntil = BufferUtils.addStringSize(measureData.label.length(), 3L, 4L, sizeUntil);
                    // Three non-null strings, then the optional double (1 byte when null, 1+8 when
                    // present), then the 4-byte tag.
                    contentSize = BufferUtils.addStringSize(measureData.unit.length(), 3L, 4L, sizeUntil)
                            + (measureData.value == null ? 1L : 9L) + 4L;
                } else if (__item2 instanceof LinkItem) {
                    HookInvocationView hookInvocationView = ((LinkItem) __item2).invocation;
                    hookInvocationView.getClass();
                    long sizeUntil = hookInvocationView.id.length() * 3L + 4L;
                    // the extra 4 bytes hold the hook count
                    sizeUntil = BufferUtils.addStringSizeWithExtra(hookInvocationView.key.length(), 3L, 4L, sizeUntil, 4L);
                    sizeUntil = BufferUtils.addStringSize(hookInvocationView.eventName.length(), 3L, 4L, sizeUntil)
                            + (hookInvocationView.durationMs == null ? 1L : 9L);
                    // The summary string closes the link payload, and the final 4 is the variant
                    // tag written before it.
                    contentSize = BufferUtils.addStringSize(hookInvocationView.summary.length(), 3L, 4L, sizeUntil) + 4L;
                } else if (__item2 instanceof FormItem) {
                    FormData formData = ((FormItem) __item2).form;
                    formData.getClass();
                    long sizeUntil = formData.name.length() * 3L + 4L;
                    sizeUntil = BufferUtils.addStringSize(formData.label.length(), 3L, 4L, sizeUntil);
                    String placeholder = formData.placeholder;
                    // Optional strings cost 1 byte when null. When present they cost the presence
                    // byte plus prefix plus chars, hence length*3+5.
                    sizeUntil = sizeUntil + (placeholder == null ? 1L : placeholder.length() * 3L + 5L);
                    sizeUntil = BufferUtils.addStringSize(formData.kind.length(), 3L, 4L, sizeUntil);
                    String defaultValue = formData.defaultValue;
                    contentSize = sizeUntil + (defaultValue == null ? 1L : defaultValue.length() * 3L + 5L) + 4L;
                } else {
                    // An unrecognised content subtype is logged and budgeted zero bytes, mirroring
                    // write, which emits nothing for it.
                    Logger.logUnknownEnum();
                    contentSize = 0L;
                }
                BufferUtils.addSize(contentSize, contentSizes);
            }
            // Content list total plus its 4-byte count.
            size = Sizes.sumSizes(contentSizes) + 4L + size;
            size = __converter.stringSize(__item.parentId) + size;
            // Attachments are sized by AttachmentViewListConverter, although write encodes them
            // inline. That converter must count refId, fileName, mime and the 8-byte long per
            // item. The trailing term is startedAt: a presence byte plus an 8-byte millisecond
            // value.
            size = AttachmentViewListConverter.INSTANCE.computeSize(__item.attachments) + size
                    + (__item.startedAt == null ? 1L : 9L);
            // startedNote is a nullable string, followed by completedAt's 1-or-9 bytes. The next
            // line repeats the pattern for completedNote and dueAt.
            size = __converter.stringSize(__item.startedNote) + size + (__item.completedAt == null ? 1L : 9L);
            size = __converter.stringSize(__item.completedNote) + size + (__item.dueAt == null ? 1L : 9L);
            // 4 bytes for the four boolean flags
            size = __converter.stringSize(__item.dueNote) + size + 4L;
            // The task's kind string is the last field counted, and the finished task size is
            // recorded for the outer sum.
            BufferUtils.addSize(__converter.stringSize(__item.kind) + size, taskSizes);
        }
        // All tasks plus the tasks list's 4-byte count are added to the running snapshot total.
        sum = Sizes.sumSizes(taskSizes) + 4L + sum;
        ArrayList sections = value.sections;
        ArrayList sectionSizes = new ArrayList<>(CollectionUtils2.initialCapacity(sections));
        int sectionCount = sections.size();
        for (int i = 0; i < sectionCount; i++) {
            Section __item3 = (Section) sections.get(i);
            __item3.getClass();
            // includes 4 bytes for the kind ordinal
            long size = __item3.id.length() * 3L + 8L;
            size = BufferUtils.addStringSize(__item3.title.length(), 3L, 4L, size);
            String description = __item3.description;
            // Section description is optional: 1 byte when null, length*3+5 otherwise.
            size = size + (description == null ? 1L : description.length() * 3L + 5L);
            ArrayList options = __item3.options;
            ArrayList optionSizes = new ArrayList<>(CollectionUtils2.initialCapacity(options));
            int optionCount = options.size();
            for (int j = 0; j < optionCount; j++) {
                Option __item4 = (Option) options.get(j);
                __item4.getClass();
                // An option is two non-null strings (key first, then label added onto it) followed
                // by two optional strings, in the same order write uses.
                long optionSize = BufferUtils.addStringSize(__item4.label.length(), 3L, 4L, __item4.key.length() * 3L + 4L);
                String placeholder = __item4.placeholder;
                optionSize = optionSize + (placeholder == null ? 1L : placeholder.length() * 3L + 5L);
                String defaultValue = __item4.defaultValue;
                BufferUtils.addSize(optionSize + (defaultValue == null ? 1L : defaultValue.length() * 3L + 5L), optionSizes);
            }
            // 2 bytes for the two boolean flags
            size = Sizes.sumSizes(optionSizes) + 4L + size + 2L;
            ArrayList groups = __item3.groups;
            ArrayList groupSizes = new ArrayList<>(CollectionUtils2.initialCapacity(groups));
            int groupCount = groups.size();
            for (int j = 0; j < groupCount; j++) {
                Group __item5 = (Group) groups.get(j);
                __item5.getClass();
                // A group starts with its key and label, then a list of choices laid out like
                // options.
                long groupSize = __item5.key.length() * 3L + 4L;
                groupSize = BufferUtils.addStringSize(__item5.label.length(), 3L, 4L, groupSize);
                ArrayList choices = __item5.choices;
                ArrayList choiceSizes = new ArrayList<>(CollectionUtils2.initialCapacity(choices));
                int choiceCount = choices.size();
                for (int k = 0; k < choiceCount; k++) {
                    Choice __item6 = (Choice) choices.get(k);
                    __item6.getClass();
                    long choiceSize = BufferUtils.addStringSize(__item6.label.length(), 3L, 4L, __item6.key.length() * 3L + 4L);
                    String placeholder = __item6.placeholder;
                    choiceSize = choiceSize + (placeholder == null ? 1L : placeholder.length() * 3L + 5L);
                    String defaultValue = __item6.defaultValue;
                    BufferUtils.addSize(choiceSize + (defaultValue == null ? 1L : defaultValue.length() * 3L + 5L), choiceSizes);
                }
                // The extra 1 byte is the group's expanded flag, written after its choices.
                BufferUtils.addSize(Sizes.sumSizes(choiceSizes) + 4L + groupSize + 1L, groupSizes);
            }
            // Section total: the groups list with its count, added to the id, kind, title,
            // description, options and flags already counted.
            BufferUtils.addSize(Sizes.sumSizes(groupSizes) + 4L + size, sectionSizes);
        }
        // Sections list total plus its 4-byte count.
        sum = Sizes.sumSizes(sectionSizes) + 4L + sum;
        String footer = value.footer;
        // the extra byte holds the hidden flag
        sum = sum + (footer == null ? 1L : footer.length() * 3L + 5L) + 1L;
        // A present geo point costs its converter's size plus one presence byte. An absent one
        // costs only that byte.
        GeoPoint geoPoint = value.geoPoint;
        // 8 bytes for the version
        sum = sum + (geoPoint == null ? 1L : GeoPointConverter.INSTANCE.computeSize(geoPoint) + 1L) + 8L;
        sum = BufferUtils.addStringSize(value.locale.length(), 3L, 4L, sum);
        Schedule schedule = value.schedule;
        // A null schedule costs one presence byte. A present one is counted as 1 or 9 bytes for
        // each of start, end and interval, plus a fixed 33, which must stay in step with what
        // OptionalLongsRecordConverter writes.
        sum = sum + (schedule == null ? 1L
                : (schedule.start == null ? 1L : 9L) + (schedule.end == null ? 1L : 9L)
                        + (schedule.interval == null ? 1L : 9L) + 33L);
        // The trailing 1 is the synced flag that write emits between the scores list and the
        // references.
        sum = RecordListConverter2.INSTANCE.computeSize(value.scores) + sum + 1L;
        // References are sized last because write emits them last.
        return StringTripleListConverter2.INSTANCE.computeListSize(value.references) + sum;
    }

    /**
     * Same delegation as lift. It lets the interface default read from the RustBuffer and narrows
     * the result to SyncSnapshot.
     */
    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (SyncSnapshot) LiftingConverter.super.liftFromRustBuffer(rbuf);
    }

    /**
     * Writes fields in exactly the order read consumes them. Reordering, adding or dropping a
     * field here without the same change in read and allocationSize shifts every later field.
     */
    @Override
    public final void write(Object valueIr, ByteBuffer buf) {
        SyncSnapshot value = (SyncSnapshot) valueIr;
        value.getClass();
        // Header fields are written inline in the order id, name, title, ownerId.
        // OptionalStringRecordConverter.readRecord must read that same layout back. name and title
        // use StringConverter, the nullable-string writer.
        Header _value0 = value.header;
        StringConverter2.INSTANCE.writeString(_value0.id, buf);
        StringConverter __converter = StringConverter.INSTANCE;
        __converter.writeString(_value0.name, buf);
        __converter.writeString(_value0.title, buf);
        StringConverter2.INSTANCE.writeString(_value0.ownerId, buf);
        // StringConverter2 writes non-null strings as a 4-byte length and UTF-8 bytes. This is the
        // layout read decodes inline with getInt followed by get.
        StringConverter2.INSTANCE.writeString(value.id, buf);
        StringConverter2.INSTANCE.writeString(value.title, buf);
        // Booleans are one byte: 1 for true, 0 for false. read treats any non-zero byte as true.
        buf.put(value.enabled ? (byte) 1 : (byte) 0);
        ArrayList vec = value.tasks;
        // writeListLength emits the 4-byte count and returns it, so the loop writes exactly as
        // many items as the count announced.
        int length = BufferUtils.writeListLength(vec, buf);
        for (int i = 0; i < length; i++) {
            Task __item = (Task) vec.get(i);
            __item.getClass();
            // Task layout begins with id (non-null), title (nullable) and body (non-null). read
            // must decode them with the matching converters.
            StringConverter2.INSTANCE.writeString(__item.id, buf);
            __converter.writeString(__item.title, buf);
            StringConverter2.INSTANCE.writeString(__item.body, buf);
            ArrayList vec2 = __item.images;
            int length2 = BufferUtils.writeListLength(vec2, buf);
            for (int j = 0; j < length2; j++) {
                // Images go through ImageDataConverter, whose readImageData is used on the way
                // back.
                ImageDataConverter.writeImageData((ImageData) vec2.get(j), buf);
            }
            Metrics metrics = __item.metrics;
            // Seven metric ints in fixed order: total, done, open, failed, skipped, blocked,
            // cancelled. read rebuilds Metrics positionally from the same sequence.
            buf.putInt(metrics.total);
            buf.putInt(metrics.done);
            buf.putInt(metrics.open);
            buf.putInt(metrics.failed);
            buf.putInt(metrics.skipped);
            buf.putInt(metrics.blocked);
            buf.putInt(metrics.cancelled);
            __converter.writeString(__item.description, buf);
            FileChangeSummary fileChangeSummary = __item.fileChangeSummary;
            // Presence byte 0 means no summary follows. Otherwise 1 is followed by files,
            // additions, deletions and the reverted byte.
            if (fileChangeSummary == null) {
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                buf.putInt(fileChangeSummary.files);
                buf.putInt(fileChangeSummary.additions);
                buf.putInt(fileChangeSummary.deletions);
                buf.put(fileChangeSummary.reverted ? (byte) 1 : (byte) 0);
            }
            ArrayList vec3 = __item.tags;
            int length3 = BufferUtils.writeListLength(vec3, buf);
            for (int j = 0; j < length3; j++) {
                String v2 = (String) vec3.get(j);
                v2.getClass();
                // The REPORT action makes the UTF-8 encoder signal unmappable or malformed input
                // rather than silently substitute characters. The encoded bytes are then copied
                // with the length prefix that read expects.
                ByteBuffer encode2 = BufferUtils.encodeString(Charsets.utf8.newEncoder(), CodingErrorAction.REPORT, v2);
                BufferUtils.copyEncoded(encode2, buf, encode2);
            }
            ArrayList vec4 = __item.contents;
            int length4 = BufferUtils.writeListLength(vec4, buf);
            for (int j = 0; j < length4; j++) {
                ContentItem v3 = (ContentItem) vec4.get(j);
                v3.getClass();
                if (v3 instanceof TextItem) {
                    // Content tag 1 marks text. The tags 1 through 5 here must match the branches
                    // in read.
                    buf.putInt(1);
                    String str = ((TextItem) v3).text;
                    ByteBuffer encode3 = BufferUtils.encodeString(Charsets.utf8.newEncoder(), CodingErrorAction.REPORT, str);
                    BufferUtils.copyEncoded(encode3, buf, encode3);
                } else if (v3 instanceof ImageItem) {
                    // Tag 2: image payload encoded by ImageDataConverter.
                    buf.putInt(2);
                    ImageDataConverter.writeImageData(((ImageItem) v3).image, buf);
                } else if (v3 instanceof MeasureItem) {
                    // Tag 3: measure payload of key, label and unit, then the optional value as a
                    // presence byte plus an 8-byte double.
                    buf.putInt(3);
                    MeasureData measureData = ((MeasureItem) v3).measure;
                    StringConverter2.INSTANCE.writeString(measureData.key, buf);
                    StringConverter2.INSTANCE.writeString(measureData.label, buf);
                    StringConverter2.INSTANCE.writeString(measureData.unit, buf);
                    Double d = measureData.value;
                    if (d == null) {
                        buf.put((byte) 0);
                    } else {
                        buf.put((byte) 1);
                        buf.putDouble(d.doubleValue());
                    }
                } else if (v3 instanceof LinkItem) {
                    // Tag 4: link payload. hookCount is a raw int placed between key and
                    // eventName, and durationMs is an optional double before the summary.
                    buf.putInt(4);
                    HookInvocationView hookInvocationView = ((LinkItem) v3).invocation;
                    StringConverter2.INSTANCE.writeString(hookInvocationView.id, buf);
                    StringConverter2.INSTANCE.writeString(hookInvocationView.key, buf);
                    buf.putInt(hookInvocationView.hookCount);
                    StringConverter2.INSTANCE.writeString(hookInvocationView.eventName, buf);
                    Double d2 = hookInvocationView.durationMs;
                    if (d2 == null) {
                        buf.put((byte) 0);
                    } else {
                        buf.put((byte) 1);
                        buf.putDouble(d2.doubleValue());
                    }
                    StringConverter2.INSTANCE.writeString(hookInvocationView.summary, buf);
                } else if (v3 instanceof FormItem) {
                    // Tag 5: form payload. placeholder and defaultValue go through the nullable
                    // writer and the other three strings through the non-null one.
                    buf.putInt(5);
                    FormData formData = ((FormItem) v3).form;
                    StringConverter2.INSTANCE.writeString(formData.name, buf);
                    StringConverter2.INSTANCE.writeString(formData.label, buf);
                    __converter.writeString(formData.placeholder, buf);
                    StringConverter2.INSTANCE.writeString(formData.kind, buf);
                    __converter.writeString(formData.defaultValue, buf);
                } else {
                    // An unknown variant is logged and no bytes, not even a tag, are written for
                    // it, consistent with the zero bytes budgeted in allocationSize.
                    Logger.logUnknownEnum();
                }
            }
            __converter.writeString(__item.parentId, buf);
            ArrayList vec5 = __item.attachments;
            // Each attachment is written as refId, fileName, mime and an 8-byte byte count. read
            // decodes this list through AttachmentViewListConverter, so that layout must match.
            int length5 = BufferUtils.writeListLength(vec5, buf);
            for (int j = 0; j < length5; j++) {
                AttachmentView __item2 = (AttachmentView) vec5.get(j);
                __item2.getClass();
                StringConverter2.INSTANCE.writeString(__item2.refId, buf);
                StringConverter2.INSTANCE.writeString(__item2.fileName, buf);
                StringConverter2.INSTANCE.writeString(__item2.mime, buf);
                buf.putLong(__item2.bytes);
            }
            Timestamp timestamp = __item.startedAt;
            // Optional timestamps are a presence byte followed by an 8-byte millisecond value when
            // present.
            if (timestamp == null) {
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                buf.putLong(timestamp.millis);
            }
            __converter.writeString(__item.startedNote, buf);
            Timestamp timestamp2 = __item.completedAt;
            if (timestamp2 == null) {
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                buf.putLong(timestamp2.millis);
            }
            __converter.writeString(__item.completedNote, buf);
            Timestamp timestamp3 = __item.dueAt;
            if (timestamp3 == null) {
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                buf.putLong(timestamp3.millis);
            }
            __converter.writeString(__item.dueNote, buf);
            // The four task flags are written in the order done, pinned, archived, muted. read
            // assigns them by position, so this order is part of the format.
            buf.put(__item.done ? (byte) 1 : (byte) 0);
            buf.put(__item.pinned ? (byte) 1 : (byte) 0);
            buf.put(__item.archived ? (byte) 1 : (byte) 0);
            buf.put(__item.muted ? (byte) 1 : (byte) 0);
            __converter.writeString(__item.kind, buf);
        }
        ArrayList vec6 = value.sections;
        int length6 = BufferUtils.writeListLength(vec6, buf);
        for (int i = 0; i < length6; i++) {
            Section __item3 = (Section) vec6.get(i);
            __item3.getClass();
            StringConverter2.INSTANCE.writeString(__item3.id, buf);
            // The kind is written as ordinal+1, so the first constant is sent as 1. read subtracts
            // 1 to index SectionKind.values(). Reordering the enum constants changes the encoding.
            buf.putInt(__item3.kind.ordinal() + 1);
            StringConverter2.INSTANCE.writeString(__item3.title, buf);
            String str2 = __item3.description;
            // Optional description: presence byte, then the length-prefixed string when present.
            if (str2 == null) {
                buf.put((byte) 0);
            } else {
                buf.put((byte) 1);
                ByteBuffer encode4 = BufferUtils.encodeString(Charsets.utf8.newEncoder(), CodingErrorAction.REPORT, str2);
                BufferUtils.copyEncoded(encode4, buf, encode4);
            }
            ArrayList vec7 = __item3.options;
            // Each option is written as key, label, then the nullable placeholder and
            // defaultValue.
            int length7 = BufferUtils.writeListLength(vec7, buf);
            for (int j = 0; j < length7; j++) {
                Option __item4 = (Option) vec7.get(j);
                __item4.getClass();
                StringConverter2.INSTANCE.writeString(__item4.key, buf);
                StringConverter2.INSTANCE.writeString(__item4.label, buf);
                __converter.writeString(__item4.placeholder, buf);
                __converter.writeString(__item4.defaultValue, buf);
            }
            // The required and collapsed flags sit between the options and groups lists, not at
            // the end of the section.
            buf.put(__item3.required ? (byte) 1 : (byte) 0);
            buf.put(__item3.collapsed ? (byte) 1 : (byte) 0);
            ArrayList vec8 = __item3.groups;
            int length8 = BufferUtils.writeListLength(vec8, buf);
            for (int j = 0; j < length8; j++) {
                Group __item5 = (Group) vec8.get(j);
                __item5.getClass();
                StringConverter2.INSTANCE.writeString(__item5.key, buf);
                StringConverter2.INSTANCE.writeString(__item5.label, buf);
                ArrayList vec9 = __item5.choices;
                int length9 = BufferUtils.writeListLength(vec9, buf);
                for (int k = 0; k < length9; k++) {
                    Choice __item6 = (Choice) vec9.get(k);
                    __item6.getClass();
                    StringConverter2.INSTANCE.writeString(__item6.key, buf);
                    StringConverter2.INSTANCE.writeString(__item6.label, buf);
                    __converter.writeString(__item6.placeholder, buf);
                    __converter.writeString(__item6.defaultValue, buf);
                }
                // expanded follows the group's choices list, so it is read only after all choices
                // are consumed.
                buf.put(__item5.expanded ? (byte) 1 : (byte) 0);
            }
        }
        String footer = value.footer;
        // Footer uses the same presence-byte-plus-string layout as the section description.
        if (footer == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            ByteBuffer encode5 = BufferUtils.encodeString(Charsets.utf8.newEncoder(), CodingErrorAction.REPORT, footer);
            BufferUtils.copyEncoded(encode5, buf, encode5);
        }
        // The hidden flag always follows the footer, whether the footer is present or absent.
        buf.put(value.hidden ? (byte) 1 : (byte) 0);
        GeoPoint geoPoint = value.geoPoint;
        // A geo point is preceded by a presence byte, and its body is handled by
        // GeoPointConverter.
        if (geoPoint == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            GeoPointConverter.INSTANCE.writeGeoPoint(geoPoint, buf);
        }
        // version is a raw 8-byte long with no presence byte.
        buf.putLong(value.version);
        StringConverter2.INSTANCE.writeString(value.locale, buf);
        Schedule schedule = value.schedule;
        // A schedule body is written by OptionalLongsRecordConverter after the presence byte. read
        // uses the same converter's read.
        if (schedule == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            OptionalLongsRecordConverter.INSTANCE.writeRecord(schedule, buf);
        }
        List<Score> vec10 = value.scores;
        // The score count is written directly with putInt instead of writeListLength. It is the
        // same 4-byte count format. Each score is six non-null strings then an 8-byte double.
        buf.putInt(vec10.size());
        for (Score __item7 : vec10) {
            __item7.getClass();
            StringConverter2.INSTANCE.writeString(__item7.id, buf);
            StringConverter2.INSTANCE.writeString(__item7.targetType, buf);
            StringConverter2.INSTANCE.writeString(__item7.targetId, buf);
            StringConverter2.INSTANCE.writeString(__item7.axis, buf);
            StringConverter2.INSTANCE.writeString(__item7.label, buf);
            StringConverter2.INSTANCE.writeString(__item7.note, buf);
            buf.putDouble(__item7.value);
        }
        // The synced flag sits between the scores and the references. Its position matters even
        // though it is a single byte.
        buf.put(value.synced ? (byte) 1 : (byte) 0);
        ArrayList vec11 = value.references;
        // Each reference is three non-null strings: id, type, label. read decodes the whole list
        // through StringTripleListConverter2.
        int length10 = BufferUtils.writeListLength(vec11, buf);
        for (int i = 0; i < length10; i++) {
            Reference2 __item8 = (Reference2) vec11.get(i);
            __item8.getClass();
            StringConverter2.INSTANCE.writeString(__item8.id, buf);
            StringConverter2.INSTANCE.writeString(__item8.type, buf);
            StringConverter2.INSTANCE.writeString(__item8.label, buf);
        }
    }

    /**
     * Reads one SyncSnapshot from the buffer's current position and advances past it. Values are
     * read into locals first and assigned to a new object at the end. A count or length prefix
     * that exceeds the remaining bytes makes buf.get throw BufferUnderflowException.
     */
    @Override
    public final Object read(ByteBuffer buf) {
        // The header is decoded by OptionalStringRecordConverter, matching the four strings write
        // lays out inline.
        Header _value0 = OptionalStringRecordConverter.readRecord(buf);
        // Inline non-null string read: a 4-byte length, that many bytes, then decoding as UTF-8. A
        // length of 0 yields an empty string.
        byte[] bytes = new byte[buf.getInt()];
        buf.get(bytes);
        String id = new String(bytes, Charsets.utf8);
        byte[] bytes2 = new byte[buf.getInt()];
        // BufferUtils.readString fills the given array from the buffer and decodes it as UTF-8,
        // the same shape as the inline reads.
        String title = BufferUtils.readString(buf, bytes2, bytes2, Charsets.utf8);
        boolean enabled = buf.get() != 0;
        StringConverter __converter = StringConverter.INSTANCE;
        // Task count. The list is pre-sized to it and each iteration reads one full task in
        // write's order.
        int i = buf.getInt();
        ArrayList arrayList = new ArrayList(i);
        for (int i2 = 0; i2 < i; i2++) {
            byte[] bytes3 = new byte[buf.getInt()];
            buf.get(bytes3);
            String id2 = new String(bytes3, Charsets.utf8);
            String str2 = __converter.read(buf);
            byte[] bytes4 = new byte[buf.getInt()];
            String body = BufferUtils.readString(buf, bytes4, bytes4, Charsets.utf8);
            // Image count, followed by that many ImageData payloads.
            int i3 = buf.getInt();
            ArrayList arrayList2 = new ArrayList(i3);
            for (int i4 = 0; i4 < i3; i4++) {
                arrayList2.add(ImageDataConverter.readImageData(buf));
            }
            int i5 = buf.getInt();
            int i6 = buf.getInt();
            int i7 = buf.getInt();
            int i8 = buf.getInt();
            int i9 = buf.getInt();
            int i10 = buf.getInt();
            int i11 = buf.getInt();
            // The seven ints are passed to Metrics in the order they were read, which must match
            // the putInt order in write.
            Metrics metrics = new Metrics(i5, i6, i7, i8, i9, i10, i11);
            String str3 = __converter.read(buf);
            // A presence byte of 0 leaves fileChangeSummary null. Any other value means three ints
            // and a boolean byte follow.
            int i12 = buf.get();
            FileChangeSummary fileChangeSummary = null;
            if (i12 != 0) {
                int i13 = buf.getInt();
                int i14 = buf.getInt();
                int i15 = buf.getInt();
                boolean z = buf.get() != 0;
                FileChangeSummary fileChangeSummary2 = new FileChangeSummary();
                fileChangeSummary2.files = i13;
                fileChangeSummary2.additions = i14;
                fileChangeSummary2.deletions = i15;
                fileChangeSummary2.reverted = z;
                fileChangeSummary = fileChangeSummary2;
            }
            // Tag count. Each tag is read as a length-prefixed string with no presence byte.
            int i16 = buf.getInt();
            ArrayList arrayList3 = new ArrayList(i16);
            for (int i17 = 0; i17 < i16; i17++) {
                byte[] bytes5 = new byte[buf.getInt()];
                buf.get(bytes5);
                arrayList3.add(new String(bytes5, Charsets.utf8));
            }
            int i18 = buf.getInt();
            ArrayList arrayList4 = new ArrayList(i18);
            for (int i19 = 0; i19 < i18; i19++) {
                // Dispatches on the content tag written by write: 1 text, 2 image, 3 measure, 4
                // link, 5 form.
                final int i20 = buf.getInt();
                ContentItem item = null;
                if (i20 != 1) {
                    if (i20 != 2) {
                        if (i20 != 3) {
                            if (i20 != 4) {
                                if (i20 != 5) {
                                    // An unknown tag is logged and item stays null, so a null
                                    // entry is appended to contents. No payload bytes are consumed
                                    // for it.
                                    DebugLog.log("invalid enum value, something is very wrong!!");
                                } else {
                                    byte[] bytes6 = new byte[buf.getInt()];
                                    buf.get(bytes6);
                                    String name = new String(bytes6, Charsets.utf8);
                                    byte[] bytes7 = new byte[buf.getInt()];
                                    String label = BufferUtils.readString(buf, bytes7, bytes7, Charsets.utf8);
                                    String placeholder = null;
                                    if (buf.get() != 0) {
                                        byte[] bytes21 = new byte[buf.getInt()];
                                        placeholder = BufferUtils.readString(buf, bytes21, bytes21, Charsets.utf8);
                                    }
                                    byte[] bytes22 = new byte[buf.getInt()];
                                    String kind = BufferUtils.readString(buf, bytes22, bytes22, Charsets.utf8);
                                    String defaultValue = null;
                                    if (buf.get() != 0) {
                                        byte[] bytes23 = new byte[buf.getInt()];
                                        defaultValue = BufferUtils.readString(buf, bytes23, bytes23, Charsets.utf8);
                                    }
                                    FormData formData = new FormData();
                                    formData.name = name;
                                    formData.label = label;
                                    formData.placeholder = placeholder;
                                    formData.kind = kind;
                                    formData.defaultValue = defaultValue;
                                    item = new FormItem(formData);
                                }
                            } else {
                                String id3 = StringConverter2.INSTANCE.read(buf);
                                String key = StringConverter2.INSTANCE.read(buf);
                                int hookCount = buf.getInt();
                                String eventName = StringConverter2.INSTANCE.read(buf);
                                // The optional double reads the presence byte first and then, only
                                // when it is non-zero, the 8-byte value.
                                Double d = buf.get() == 0 ? null : Double.valueOf(buf.getDouble());
                                String summary = StringConverter2.INSTANCE.read(buf);
                                HookInvocationView hookInvocationView = new HookInvocationView();
                                hookInvocationView.id = id3;
                                hookInvocationView.key = key;
                                hookInvocationView.hookCount = hookCount;
                                hookInvocationView.eventName = eventName;
                                hookInvocationView.durationMs = d;
                                hookInvocationView.summary = summary;
                                item = new LinkItem(hookInvocationView);
                            }
                        } else {
                            byte[] bytes8 = new byte[buf.getInt()];
                            buf.get(bytes8);
                            String key2 = new String(bytes8, Charsets.utf8);
                            byte[] bytes9 = new byte[buf.getInt()];
                            String label2 = BufferUtils.readString(buf, bytes9, bytes9, Charsets.utf8);
                            byte[] bytes10 = new byte[buf.getInt()];
                            String unit = BufferUtils.readString(buf, bytes10, bytes10, Charsets.utf8);
                            Double d2 = buf.get() == 0 ? null : Double.valueOf(buf.getDouble());
                            MeasureData measureData = new MeasureData();
                            measureData.key = key2;
                            measureData.label = label2;
                            measureData.unit = unit;
                            measureData.value = d2;
                            item = new MeasureItem(measureData);
                        }
                    } else {
                        // Image content is decoded entirely by ImageDataConverter.
                        final ImageData image = ImageDataConverter.readImageData(buf);
                        item = new ImageItem(image);
                    }
                } else {
                    byte[] bytes11 = new byte[buf.getInt()];
                    buf.get(bytes11);
                    final String text = new String(bytes11, Charsets.utf8);
                    item = new TextItem(text);
                }
                // The item is added even when null, so contents always has exactly the announced
                // number of entries.
                arrayList4.add(item);
            }
            final String parentId = __converter.read(buf);
            // Attachments are decoded by the list converter, which reads its own 4-byte count.
            final List attachments = AttachmentViewListConverter.INSTANCE.read(buf);
            // Each optional timestamp reads the presence byte and, when it is non-zero, one 8-byte
            // long of milliseconds.
            Timestamp startedAt = buf.get() == 0 ? null : new Timestamp(buf.getLong());
            String startedNote = __converter.read(buf);
            Timestamp completedAt = buf.get() == 0 ? null : new Timestamp(buf.getLong());
            String completedNote = __converter.read(buf);
            Timestamp dueAt = buf.get() == 0 ? null : new Timestamp(buf.getLong());
            String dueNote = __converter.read(buf);
            // The four flags are read in write's order and later assigned to done, pinned,
            // archived and muted.
            boolean z3 = buf.get() != 0;
            boolean z4 = buf.get() != 0;
            boolean z5 = buf.get() != 0;
            boolean z6 = buf.get() != 0;
            String taskKind = __converter.read(buf);
            Task task = new Task();
            task.id = id2;
            task.title = str2;
            task.body = body;
            task.images = arrayList2;
            task.metrics = metrics;
            task.description = str3;
            task.fileChangeSummary = fileChangeSummary;
            task.tags = arrayList3;
            task.contents = arrayList4;
            task.parentId = parentId;
            // The cast requires AttachmentViewListConverter.read to return an ArrayList. A
            // different List implementation throws ClassCastException here.
            task.attachments = (ArrayList) attachments;
            task.startedAt = startedAt;
            task.startedNote = startedNote;
            task.completedAt = completedAt;
            task.completedNote = completedNote;
            task.dueAt = dueAt;
            task.dueNote = dueNote;
            task.done = z3;
            task.pinned = z4;
            task.archived = z5;
            task.muted = z6;
            task.kind = taskKind;
            arrayList.add(task);
        }
        // Section count. Each section is read as id, kind, title, optional description, options,
        // two flags, then groups.
        int i21 = buf.getInt();
        ArrayList arrayList5 = new ArrayList(i21);
        for (int i22 = 0; i22 < i21; i22++) {
            byte[] bytes12 = new byte[buf.getInt()];
            buf.get(bytes12);
            String id4 = new String(bytes12, Charsets.utf8);
            SectionKind sectionKind;
            try {
                // The 1-based wire value maps back to a constant: 1 gives values()[0]. A 0 gives
                // index -1 and a value past the enum's size also throws, and both are caught
                // below.
                sectionKind = SectionKind.values()[buf.getInt() - 1];
            } catch (IndexOutOfBoundsException e) {
                Logger.logError("invalid enum value, something is very wrong!!", e);
                // On a bad kind, a null is stored in place of the section and the loop moves to
                // its next iteration. The rest of that section's fields are not read.
                arrayList5.add(null);
                continue;
            }
            byte[] bytes13 = new byte[buf.getInt()];
            String title2 = BufferUtils.readString(buf, bytes13, bytes13, Charsets.utf8);
            String description = null;
            if (buf.get() != 0) {
                byte[] bytes24 = new byte[buf.getInt()];
                description = BufferUtils.readString(buf, bytes24, bytes24, Charsets.utf8);
            }
            int i23 = buf.getInt();
            ArrayList arrayList6 = new ArrayList(i23);
            for (int i24 = 0; i24 < i23; i24++) {
                byte[] bytes14 = new byte[buf.getInt()];
                buf.get(bytes14);
                String key3 = new String(bytes14, Charsets.utf8);
                byte[] bytes15 = new byte[buf.getInt()];
                String label3 = BufferUtils.readString(buf, bytes15, bytes15, Charsets.utf8);
                String placeholder2 = null;
                if (buf.get() != 0) {
                    byte[] bytes25 = new byte[buf.getInt()];
                    placeholder2 = BufferUtils.readString(buf, bytes25, bytes25, Charsets.utf8);
                }
                String defaultValue2 = null;
                if (buf.get() != 0) {
                    byte[] bytes26 = new byte[buf.getInt()];
                    defaultValue2 = BufferUtils.readString(buf, bytes26, bytes26, Charsets.utf8);
                }
                Option option = new Option();
                option.key = key3;
                option.label = label3;
                option.placeholder = placeholder2;
                option.defaultValue = defaultValue2;
                arrayList6.add(option);
            }
            // required then collapsed, matching the two flag bytes write puts after the options
            // list.
            boolean z7 = buf.get() != 0;
            boolean z8 = buf.get() != 0;
            int i25 = buf.getInt();
            ArrayList arrayList7 = new ArrayList(i25);
            for (int i26 = 0; i26 < i25; i26++) {
                byte[] bytes16 = new byte[buf.getInt()];
                buf.get(bytes16);
                String key4 = new String(bytes16, Charsets.utf8);
                byte[] bytes17 = new byte[buf.getInt()];
                String label4 = BufferUtils.readString(buf, bytes17, bytes17, Charsets.utf8);
                int i27 = buf.getInt();
                ArrayList arrayList8 = new ArrayList(i27);
                for (int i28 = 0; i28 < i27; i28++) {
                    byte[] bytes18 = new byte[buf.getInt()];
                    buf.get(bytes18);
                    String key5 = new String(bytes18, Charsets.utf8);
                    byte[] bytes19 = new byte[buf.getInt()];
                    String label5 = BufferUtils.readString(buf, bytes19, bytes19, Charsets.utf8);
                    String placeholder3 = null;
                    if (buf.get() != 0) {
                        byte[] bytes27 = new byte[buf.getInt()];
                        placeholder3 = BufferUtils.readString(buf, bytes27, bytes27, Charsets.utf8);
                    }
                    String defaultValue3 = null;
                    if (buf.get() != 0) {
                        byte[] bytes28 = new byte[buf.getInt()];
                        defaultValue3 = BufferUtils.readString(buf, bytes28, bytes28, Charsets.utf8);
                    }
                    Choice choice = new Choice();
                    choice.key = key5;
                    choice.label = label5;
                    choice.placeholder = placeholder3;
                    choice.defaultValue = defaultValue3;
                    arrayList8.add(choice);
                }
                // The group's expanded flag comes after all its choices.
                boolean z9 = buf.get() != 0;
                Group group = new Group();
                group.key = key4;
                group.label = label4;
                group.choices = arrayList8;
                group.expanded = z9;
                arrayList7.add(group);
            }
            Section section = new Section();
            section.id = id4;
            section.kind = sectionKind;
            section.title = title2;
            section.description = description;
            section.options = arrayList6;
            section.required = z7;
            section.collapsed = z8;
            section.groups = arrayList7;
            arrayList5.add(section);
        }
        String footer = null;
        // The footer is present only when its presence byte is non-zero.
        if (buf.get() != 0) {
            byte[] bytes29 = new byte[buf.getInt()];
            buf.get(bytes29);
            footer = new String(bytes29, Charsets.utf8);
        }
        boolean z10 = buf.get() != 0;
        // The hidden flag is read before the geo point's presence byte, matching write's order.
        GeoPoint geoPoint = buf.get() == 0 ? null : GeoPointConverter.INSTANCE.read(buf);
        long version = buf.getLong();
        byte[] bytes20 = new byte[buf.getInt()];
        buf.get(bytes20);
        String locale = new String(bytes20, Charsets.utf8);
        // A schedule body is read only when the presence byte is non-zero.
        Schedule schedule = buf.get() == 0 ? null : OptionalLongsRecordConverter.INSTANCE.read(buf);
        // Score count, followed by six strings and an 8-byte double per score.
        int i29 = buf.getInt();
        ArrayList arrayList9 = new ArrayList(i29);
        for (int i30 = 0; i30 < i29; i30++) {
            String id5 = StringConverter2.INSTANCE.read(buf);
            String targetType = StringConverter2.INSTANCE.read(buf);
            String targetId = StringConverter2.INSTANCE.read(buf);
            String axis = StringConverter2.INSTANCE.read(buf);
            String label6 = StringConverter2.INSTANCE.read(buf);
            String note = StringConverter2.INSTANCE.read(buf);
            double d3 = buf.getDouble();
            Score score = new Score();
            score.id = id5;
            score.targetType = targetType;
            score.targetId = targetId;
            score.axis = axis;
            score.label = label6;
            score.note = note;
            score.value = d3;
            arrayList9.add(score);
        }
        // The synced flag lies between the scores and the references list.
        boolean z11 = buf.get() != 0;
        // References are decoded last by StringTripleListConverter2, which reads its own count.
        List list = StringTripleListConverter2.INSTANCE.read(buf);
        SyncSnapshot syncSnapshot = new SyncSnapshot();
        syncSnapshot.header = _value0;
        syncSnapshot.id = id;
        syncSnapshot.title = title;
        syncSnapshot.enabled = enabled;
        syncSnapshot.tasks = arrayList;
        syncSnapshot.sections = arrayList5;
        syncSnapshot.footer = footer;
        syncSnapshot.hidden = z10;
        syncSnapshot.geoPoint = geoPoint;
        syncSnapshot.version = version;
        syncSnapshot.locale = locale;
        syncSnapshot.schedule = schedule;
        syncSnapshot.scores = arrayList9;
        syncSnapshot.synced = z11;
        // The cast requires the reference converter to return an ArrayList. Otherwise it throws
        // ClassCastException.
        syncSnapshot.references = (ArrayList) list;
        // The buffer now sits just past this record, so a caller can check for leftover bytes or
        // continue reading.
        return syncSnapshot;
    }
}
