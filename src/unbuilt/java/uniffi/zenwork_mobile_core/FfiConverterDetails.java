/*
 * Converts one Details record to and from the native byte layout. Its sizing and reading are also
 * exposed as static methods, so FfiConverterSearchQuery can embed a Details without an instance.
 * Field order is name, path, mime, description, owner, checksum, sizeBytes, modifiedAt, then the
 * starred, shared and archived flag bytes. computeSize, readDetails, write, and the inline copy of
 * write in FfiConverterSearchQuery all depend on this order.
 */
package uniffi.zenwork_mobile_core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import unnamed.BufferUtils;
import unnamed.Details;
import unnamed.wt;

public final class FfiConverterDetails implements LiftingConverter {

    public static final FfiConverterDetails INSTANCE = new FfiConverterDetails();

    public static long computeSize(Details details) {
        if (details == null) {
            throw null;
        }
        // Name, path and mime are required strings at 4 plus 3 per char each. With names of 4, 5
        // and 6 chars that is 16 + 19 + 22 = 57.
        long jAddStringSize = BufferUtils.addStringSize(details.mime.length(), 3L, 4L, BufferUtils.addStringSize(details.path.length(), 3L, 4L, 4L + (details.name.length() * 3L)));
        String str = details.description;
        // Description is nullable: 1 byte when null, else 3 per char plus 5.
        long length = jAddStringSize + (str == null ? 1L : (str.length() * 3L) + 5L);
        String str2 = details.owner;
        // Owner is nullable like description. Checksum is required. The 19 covers two 8-byte longs
        // and three flag bytes.
        return BufferUtils.addStringSizeAndFlag(details.checksum.length(), 3L, 4L, length + (str2 == null ? 1L : (str2.length() * 3L) + 5L), 19L);
    }

    public static Details readDetails(ByteBuffer byteBuffer) {
        StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
        String strRead = stringConverter2.read(byteBuffer);
        String strRead2 = stringConverter2.read(byteBuffer);
        String strRead3 = stringConverter2.read(byteBuffer);
        // Starts as null, so a zero flag byte leaves owner unset.
        String owner = null;
        String description;
        // Description and owner are the only nullable fields. Each is a flag byte, where 0 means
        // null, and otherwise a 4-byte length and bytes decoded with wt.a. write sends these two
        // through StringConverter rather than StringConverter2.
        if (byteBuffer.get() == 0) {
            description = null;
        } else {
            byte[] descriptionBytes = new byte[byteBuffer.getInt()];
            byteBuffer.get(descriptionBytes);
            Charset charset = wt.a;
            description = new String(descriptionBytes, charset);
        }
        if (byteBuffer.get() != 0) {
            byte[] bArr = new byte[byteBuffer.getInt()];
            byteBuffer.get(bArr);
            Charset charset = wt.a;
            owner = new String(bArr, charset);
        }
        // Checksum comes right after owner and before the two longs.
        String strRead4 = stringConverter2.read(byteBuffer);
        long j = byteBuffer.getLong();
        long j2 = byteBuffer.getLong();
        boolean z = byteBuffer.get() != 0;
        boolean z2 = byteBuffer.get() != 0;
        boolean z3 = byteBuffer.get() != 0;
        Details details = new Details();
        details.name = strRead;
        details.path = strRead2;
        details.mime = strRead3;
        details.description = description;
        details.owner = owner;
        details.checksum = strRead4;
        details.sizeBytes = j;
        details.modifiedAt = j2;
        details.starred = z;
        details.shared = z2;
        details.archived = z3;
        return details;
    }

    @Override
    public final long allocationSize(Object obj) {
        return computeSize((Details) obj);
    }

    @Override
    public final Object liftFromRustBuffer(RustBuffer.ByValue r2) {
        return (Details) LiftingConverter.super.liftFromRustBuffer(r2);
    }

    @Override
    public final void write(Object obj, ByteBuffer byteBuffer) {
        Details details = (Details) obj;
        if (details == null) {
            // A null record throws NullPointerException before anything is written.
            throw null;
        }
        StringConverter2 stringConverter2 = StringConverter2.INSTANCE;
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
        return readDetails(byteBuffer);
    }
}
