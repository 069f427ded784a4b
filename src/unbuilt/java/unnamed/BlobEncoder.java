/*
 * Writes a blob entry through an EncoderContext as two named fields, clearBlob and then
 * encryptedBlob. Both fields are read by casting to BlobEntryImpl, so any other BlobEntry
 * implementation fails with a ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class BlobEncoder implements ExceptionHandler {
    public static final BlobEncoder INSTANCE = new BlobEncoder();
    public static final ki0 CLEAR_BLOB = ki0.a("clearBlob");
    public static final ki0 ENCRYPTED_BLOB = ki0.a("encryptedBlob");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        BlobEntry blobEntry = (BlobEntry) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        byte[] bArr = ((BlobEntryImpl) blobEntry).clearBlob;
        encoderContext.add(CLEAR_BLOB, bArr);
        ArrayList arrayList = ((BlobEntryImpl) blobEntry).encryptedBlob;
        encoderContext.add(ENCRYPTED_BLOB, arrayList);
    }
}
