/*
 * Converts one SearchQuery to and from the native byte layout. The layout is text, an optional
 * filter, sort, an ascending flag byte, then an embedded Details record. The Details part is
 * written inline here in the same field order as FfiConverterDetails.write, but it is sized and
 * read through FfiConverterDetails.computeSize and readDetails. A change to the Details layout
 * therefore has to be made in both files.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

import unnamed.BufferUtils;
import unnamed.Details;
import unnamed.SearchQuery;
import unnamed.wt;

public final class FfiConverterSearchQuery implements LiftingConverter {

    public static final FfiConverterSearchQuery INSTANCE = new FfiConverterSearchQuery();

    @Override
    public final long allocationSize(Object obj) {
        SearchQuery value = (SearchQuery) obj;
        if (value == null) {
            throw null;
        }
        // Text is never null: 4-byte length plus 3 per char.
        long j2 = 4L + (value.text.length() * 3L);
        String str = value.filter;
        // The filter is optional: 1 byte when null, else 3 per char plus 5 for the flag byte and
        // length.
        long withFilter = j2 + (str == null ? 1L : (str.length() * 3L) + 5L);
        // The sort string is sized with the same 3-per-char and 4-byte-prefix constants. The final
        // 1 matches the single ascending byte that write puts after sort.
        long withSort = BufferUtils.addStringSizeAndFlag(value.sort.length(), 3L, 4L, withFilter, 1L);
        return FfiConverterDetails.computeSize(value.details) + withSort;
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue r2) {
        return (SearchQuery) LiftingConverter.super.liftFromRustBuffer(r2);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        SearchQuery value = (SearchQuery) obj;
        if (value == null) {
            throw null;
        }
        StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
        stringConverter2.writeString(value.text, byteBuffer);
        String str = value.filter;
        // Flag 0 alone means no filter. Flag 1 is followed by the length-prefixed encoded filter,
        // which read checks in the same way.
        if (str == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            ByteBuffer encoded = BufferUtils.encodeString(wt.a.newEncoder(), CodingErrorAction.REPORT, str);
            BufferUtils.writeEncoded(encoded, byteBuffer, encoded);
        }
        stringConverter2.writeString(value.sort, byteBuffer);
        // The boolean is stored as one byte, 1 or 0.
        byteBuffer.put(value.ascending ? (byte) 1 : (byte) 0);
        Details details = value.details;
        // A null details throws NullPointerException here. Text, filter, sort and ascending are
        // already in the buffer by then.
        stringConverter2.writeString(details.name, byteBuffer);
        stringConverter2.writeString(details.path, byteBuffer);
        stringConverter2.writeString(details.mime, byteBuffer);
        StringConverter stringConverter = StringConverter.INSTANCE;
        stringConverter.writeString(details.description, byteBuffer);
        stringConverter.writeString(details.owner, byteBuffer);
        stringConverter2.writeString(details.checksum, byteBuffer);
        byteBuffer.putLong(details.sizeBytes);
        byteBuffer.putLong(details.modifiedAt);
        byteBuffer.put(details.starred ? (byte) 1 : (byte) 0);
        byteBuffer.put(details.shared ? (byte) 1 : (byte) 0);
        byteBuffer.put(details.archived ? (byte) 1 : (byte) 0);
    }

    @Override
    public final Object read(ByteBuffer byteBuffer) {
        byte[] textBytes = new byte[byteBuffer.getInt()];
        byteBuffer.get(textBytes);
        Charset charset = wt.a;
        String strReadString2 = new String(textBytes, charset);
        String strRead;
        // A zero flag means null. Any other byte value is taken as present.
        if (byteBuffer.get() == 0) {
            strRead = null;
        } else {
            byte[] filterBytes = new byte[byteBuffer.getInt()];
            strRead = BufferUtils.readString(byteBuffer, filterBytes, filterBytes, charset);
        }
        byte[] sortBytes = new byte[byteBuffer.getInt()];
        String strReadString5 = BufferUtils.readString(byteBuffer, sortBytes, sortBytes, charset);
        // Any non-zero byte reads as true, not just 1.
        boolean z = byteBuffer.get() != 0;
        // Details is the last part of the record, so readDetails consumes the rest of this value.
        Details detailsRead = FfiConverterDetails.readDetails(byteBuffer);
        SearchQuery searchQuery = new SearchQuery();
        searchQuery.text = strReadString2;
        searchQuery.filter = strRead;
        searchQuery.sort = strReadString5;
        searchQuery.ascending = z;
        searchQuery.details = detailsRead;
        return searchQuery;
    }
}
