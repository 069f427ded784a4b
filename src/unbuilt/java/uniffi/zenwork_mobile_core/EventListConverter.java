/*
 * Converts a list of Event values to and from a flat byte layout: a 4-byte count, then for each
 * event a 4-byte tag from 1 to 7 followed by that variant's fields. allocationSize walks the same
 * variants to add up a byte budget, write emits them in order, and read rebuilds them by switching
 * on the tag, so the three methods must agree on tag numbers and field order. Diagnostic lists are
 * sized by EntryListConverter and written or read by DiagnosticConverter. Records go through
 * RecordListConverter, and the deepest nesting goes through NestedListConverter when sizing and
 * writing. The shared INSTANCE holds no fields, so one object serves every call.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.EmptyEvent;
import unnamed.RecordsEvent;
import unnamed.DiagnosticsEvent;
import unnamed.NestedDiagnosticsEvent;
import unnamed.Event;
import unnamed.DebugLog;
import unnamed.RecordItem;
import unnamed.Diagnostic;
import unnamed.StringPair;
import unnamed.Sizes;
import unnamed.CollectionUtils2;
import unnamed.Charsets;
import unnamed.Logger;
import unnamed.BufferUtils;
import unnamed.ExtraDiagnosticsEvent;
import unnamed.TextEvent;
import unnamed.ByteTaggedEvent;

public final class EventListConverter implements LiftingConverter, RustBufferConverter {
    public static final EventListConverter INSTANCE = new EventListConverter();

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return LiftingConverter.super.lift(value);
    }

    @Override
    public final long allocationSize(Object list) {
        // Each event's size goes into the sizes list, and the list is summed at the end; every
        // number here must cover the bytes write emits for the same variant.
        Iterable events = (List) list;
        // getClass() is called only to throw NullPointerException for a null list before any work
        // is done.
        events.getClass();
        ArrayList sizes = new ArrayList<>(CollectionUtils2.sizeOrDefault(events));
        for (Event event : (Iterable<Event>) events) {
            event.getClass();
            EntryListConverter entries = EntryListConverter.INSTANCE;
            long size;
            if (event instanceof ByteTaggedEvent) {
                // tag, kind byte and diagnostics
                size = entries.listSize(((ByteTaggedEvent) event).diagnostics) + 5L;
            } else if (event instanceof DiagnosticsEvent) {
                // This is the 4-byte tag plus the diagnostics list, and listSize already counts
                // that list's own 4-byte count.
                size = entries.listSize(((DiagnosticsEvent) event).diagnostics) + 4L;
            } else if (event instanceof ExtraDiagnosticsEvent) {
                size = entries.listSize(((ExtraDiagnosticsEvent) event).diagnostics) + 4L;
            } else if (event instanceof TextEvent) {
                TextEvent textEvent = (TextEvent) event;
                String title = textEvent.title;
                // a missing title takes only the presence byte
                long titleSize = 1L;
                if (title != null) {
                    // This counts the 4-byte length prefix, the presence byte and three bytes per
                    // char of the title, so "ab" gives 2*3 + 5 = 11.
                    titleSize = title.length() * 3L + 5L;
                }
                // Adds the event's 4-byte tag.
                long headerSize = titleSize + 4L;
                // The text is always written, so it has no presence byte; BufferUtils.mulAdd
                // derives its share from the char count, the factor 3 and the 4-byte length
                // prefix, on top of headerSize.
                long textSize = BufferUtils.mulAdd(textEvent.text.length(), 3L, 4L, headerSize);
                // Key/value pairs are sized by StringPairListConverter, which must cover the
                // count-then-writeValue layout used in write.
                long pairsSize = StringPairListConverter.INSTANCE.listSize(textEvent.pairs);
                size = pairsSize + textSize;
            } else if (event instanceof RecordsEvent) {
                Iterable records = ((RecordsEvent) event).records;
                ArrayList recordSizes = new ArrayList<>(CollectionUtils2.sizeOrDefault(records));
                for (RecordItem record : (Iterable<RecordItem>) records) {
                    record.getClass();
                    // This uses the same per-record formula as RecordListConverter.allocationSize:
                    // tag and active bytes, then a presence byte plus a 4-byte kind code when kind
                    // is set.
                    long fixedSize = 2L + (record.kind == null ? 1L : 5L);
                    BufferUtils.addLong(entries.listSize(record.diagnostics) + fixedSize, recordSizes);
                }
                // Adds the records list count and the event tag; one record with no kind and an
                // empty diagnostics list gives 3 + 4 + 4 + 4 = 15.
                size = Sizes.sumOfLongs(recordSizes) + 4L + 4L;
            } else if (event instanceof NestedDiagnosticsEvent) {
                NestedDiagnosticsEvent nested = (NestedDiagnosticsEvent) event;
                ArrayList groups = nested.groups;
                ArrayList groupSizes = new ArrayList<>(CollectionUtils2.sizeOrDefault(groups));
                // Each group is one diagnostics list, sized by listSize together with its own
                // count.
                int count = groups.size();
                int i = 0;
                while (i < count) {
                    Object group = groups.get(i);
                    i++;
                    BufferUtils.addLong(entries.listSize((List) group), groupSizes);
                }
                // The 8 covers the event tag and the count of groups.
                long groupsSize = Sizes.sumOfLongs(groupSizes) + 8L;
                // The second level of groups is sized separately by NestedListConverter and must
                // match what writeNested emits.
                long nestedSize = NestedListConverter.INSTANCE.computeSize(nested.nestedGroups);
                size = nestedSize + groupsSize;
            } else if (event instanceof EmptyEvent) {
                // This variant carries only its tag.
                size = 4L;
            } else {
                // An Event subtype that matches no branch is reported and counts as zero bytes.
                Logger.noBranchMatched();
                size = 0L;
            }
            BufferUtils.addLong(size, sizes);
        }
        // Adds the 4-byte count of events that write puts first.
        return Sizes.sumOfLongs(sizes) + 4L;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return RustBufferConverter.super.liftFromRustBuffer(value);
    }

    @Override
    public final void write(Object list, ByteBuffer buf) {
        // putSizeAndIterate writes the list count before the elements, matching the count that
        // read takes first.
        Iterator iterator = BufferUtils.putSizeAndIterate((List) list, buf);
        while (iterator.hasNext()) {
            Event event = (Event) iterator.next();
            event.getClass();
            // One counter serves whichever branch runs, since only one variant matches per event.
            int i = 0;
            // each variant is prefixed with its tag
            if (event instanceof ByteTaggedEvent) {
                // Tag 1 is followed by the single kind byte and then the diagnostics, the order
                // that read case 1 expects.
                buf.putInt(1);
                ByteTaggedEvent tagged = (ByteTaggedEvent) event;
                buf.put(tagged.kind);
                ArrayList diagnostics = tagged.diagnostics;
                // putSize writes the 4-byte count and returns it as the loop bound.
                int count = BufferUtils.putSize(diagnostics, buf);
                while (i < count) {
                    Object item = diagnostics.get(i);
                    i++;
                    DiagnosticConverter.writeDiagnostic((Diagnostic) item, buf);
                }
            } else if (event instanceof DiagnosticsEvent) {
                buf.putInt(2);
                ArrayList diagnostics = ((DiagnosticsEvent) event).diagnostics;
                int count = BufferUtils.putSize(diagnostics, buf);
                while (i < count) {
                    Object item = diagnostics.get(i);
                    i++;
                    DiagnosticConverter.writeDiagnostic((Diagnostic) item, buf);
                }
            } else if (event instanceof ExtraDiagnosticsEvent) {
                buf.putInt(3);
                ArrayList diagnostics = ((ExtraDiagnosticsEvent) event).diagnostics;
                int count = BufferUtils.putSize(diagnostics, buf);
                while (i < count) {
                    Object item = diagnostics.get(i);
                    i++;
                    DiagnosticConverter.writeDiagnostic((Diagnostic) item, buf);
                }
            } else if (event instanceof TextEvent) {
                buf.putInt(4);
                TextEvent textEvent = (TextEvent) event;
                String title = textEvent.title;
                // The title is optional: byte 0 alone stands for null, otherwise byte 1 is
                // followed by the length-prefixed encoded title.
                if (title == null) {
                    buf.put((byte) 0);
                } else {
                    buf.put((byte) 1);
                    // REPORT is passed as the coding error action, the standard setting that
                    // reports unmappable input instead of replacing it.
                    ByteBuffer encodedTitle = BufferUtils.encode(Charsets.DEFAULT.newEncoder(), CodingErrorAction.REPORT, title);
                    BufferUtils.putEncoded(encodedTitle, buf, encodedTitle);
                }
                String text = textEvent.text;
                ByteBuffer encodedText = BufferUtils.encode(Charsets.DEFAULT.newEncoder(), CodingErrorAction.REPORT, text);
                BufferUtils.putEncoded(encodedText, buf, encodedText);
                ArrayList pairs = textEvent.pairs;
                int count = BufferUtils.putSize(pairs, buf);
                while (i < count) {
                    Object item = pairs.get(i);
                    i++;
                    StringPair pair = (StringPair) item;
                    pair.getClass();
                    String key = pair.key;
                    StringConverter2 strings = StringConverter2.INSTANCE;
                    // Key then value are written for each pair; read case 4 takes each one as a
                    // 4-byte length and bytes, so writeValue must keep that form.
                    strings.writeValue(key, buf);
                    strings.writeValue(pair.value, buf);
                }
            } else if (event instanceof RecordsEvent) {
                buf.putInt(5);
                ArrayList records = ((RecordsEvent) event).records;
                // Records reuse RecordListConverter so they share one layout with the standalone
                // record list; read case 5 mirrors it through RecordItemConverter.
                RecordListConverter.INSTANCE.writeItems(records, buf);
            } else if (event instanceof NestedDiagnosticsEvent) {
                buf.putInt(6);
                NestedDiagnosticsEvent nested = (NestedDiagnosticsEvent) event;
                ArrayList groups = nested.groups;
                int count = BufferUtils.putSize(groups, buf);
                while (i < count) {
                    Object group = groups.get(i);
                    i++;
                    // Each group is its own counted list of diagnostics.
                    Iterator groupIterator = BufferUtils.putSizeAndIterate((List) group, buf);
                    while (groupIterator.hasNext()) {
                        DiagnosticConverter.writeDiagnostic((Diagnostic) groupIterator.next(), buf);
                    }
                }
                // The deeper groups follow, and read case 6 expects counts at three levels: the
                // outer list, each inner list, then each diagnostics list.
                NestedListConverter.INSTANCE.writeNested(nested.nestedGroups, buf);
            } else if (event instanceof EmptyEvent) {
                // Tag 7 has no payload.
                buf.putInt(7);
            } else {
                Logger.noBranchMatched();
            }
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // The leading count gives the number of events and preallocates the result list's
        // capacity, as each later count does for its own list.
        int count = buf.getInt();
        ArrayList list = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            // The tag chooses the variant, and these numbers must match the ones write puts.
            int tag = buf.getInt();
            String title = null;
            Object event = null;
            switch (tag) {
                case 1:
                    {
                        byte kind = buf.get();
                        int size = buf.getInt();
                        ArrayList diagnostics = new ArrayList<>(size);
                        for (int i = 0; i < size; i++) {
                            diagnostics.add(DiagnosticConverter.readDiagnostic(buf));
                        }
                        event = new ByteTaggedEvent(kind, diagnostics);
                        break;
                    }
                case 2:
                    {
                        int size = buf.getInt();
                        ArrayList diagnostics = new ArrayList<>(size);
                        for (int i = 0; i < size; i++) {
                            diagnostics.add(DiagnosticConverter.readDiagnostic(buf));
                        }
                        event = new DiagnosticsEvent(diagnostics);
                        break;
                    }
                case 3:
                    {
                        int size = buf.getInt();
                        ArrayList diagnostics = new ArrayList<>(size);
                        for (int i = 0; i < size; i++) {
                            diagnostics.add(DiagnosticConverter.readDiagnostic(buf));
                        }
                        event = new ExtraDiagnosticsEvent(diagnostics);
                        break;
                    }
                case 4:
                    {
                        // A non-zero presence byte means a title follows as a 4-byte length and
                        // bytes.
                        if (buf.get() != 0) {
                            byte[] titleBytes = new byte[buf.getInt()];
                            buf.get(titleBytes);
                            Charset charset = Charsets.DEFAULT;
                            title = new String(titleBytes, charset);
                            event = title;
                        }
                        // The text is always written, so it is read without a presence byte.
                        byte[] textBytes = new byte[buf.getInt()];
                        buf.get(textBytes);
                        Charset charset = Charsets.DEFAULT;
                        String text = new String(textBytes, charset);
                        int size = buf.getInt();
                        ArrayList pairs = new ArrayList<>(size);
                        for (int i = 0; i < size; i++) {
                            byte[] keyBytes = new byte[buf.getInt()];
                            buf.get(keyBytes);
                            Charset pairCharset = Charsets.DEFAULT;
                            String key = new String(keyBytes, pairCharset);
                            byte[] valueBytes = new byte[buf.getInt()];
                            String value = BufferUtils.readString(buf, valueBytes, valueBytes, pairCharset);
                            StringPair pair = new StringPair();
                            pair.key = key;
                            pair.value = value;
                            pairs.add(pair);
                        }
                        event = new TextEvent(title, text, pairs);
                        break;
                    }
                case 5:
                    {
                        int size = buf.getInt();
                        ArrayList records = new ArrayList<>(size);
                        for (int i = 0; i < size; i++) {
                            records.add(RecordItemConverter.readRecordItem(buf));
                        }
                        event = new RecordsEvent(records);
                        break;
                    }
                case 6:
                    {
                        // Groups come first, then the deeper nested groups, in the order write
                        // puts them.
                        int groupCount = buf.getInt();
                        ArrayList groups = new ArrayList<>(groupCount);
                        for (int i = 0; i < groupCount; i++) {
                            int groupSize = buf.getInt();
                            ArrayList group = new ArrayList<>(groupSize);
                            for (int j = 0; j < groupSize; j++) {
                                group.add(DiagnosticConverter.readDiagnostic(buf));
                            }
                            groups.add(group);
                        }
                        int nestedCount = buf.getInt();
                        ArrayList nestedGroups = new ArrayList<>(nestedCount);
                        for (int i = 0; i < nestedCount; i++) {
                            // There are three nested counts here: the outer list, each inner list,
                            // then the diagnostics in each.
                            int outerSize = buf.getInt();
                            ArrayList outer = new ArrayList<>(outerSize);
                            for (int j = 0; j < outerSize; j++) {
                                int innerSize = buf.getInt();
                                ArrayList inner = new ArrayList<>(innerSize);
                                for (int k = 0; k < innerSize; k++) {
                                    inner.add(DiagnosticConverter.readDiagnostic(buf));
                                }
                                outer.add(inner);
                            }
                            nestedGroups.add(outer);
                        }
                        event = new NestedDiagnosticsEvent(groups, nestedGroups);
                        break;
                    }
                case 7:
                    event = EmptyEvent.INSTANCE;
                    break;
                default:
                    // An unknown tag is reported through DebugLog.report, and no payload is read
                    // for it.
                    DebugLog.report("invalid enum value, something is very wrong!!");
                    break;
            }
            list.add(event);
        }
        return list;
    }
}
