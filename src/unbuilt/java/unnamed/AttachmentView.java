/*
 * Mutable record of an attachment reference, file name, MIME type and byte size, with value
 * equality over all four fields.
 */
package unnamed;

public final class AttachmentView {
    public String refId;
    public String fileName;
    public String mime;
    public long bytes;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttachmentView)) {
            return false;
        }
        AttachmentView attachmentView = (AttachmentView) obj;
        // Checks fields in order and stops at the first mismatch. A null string on this object
        // throws NullPointerException once it is reached.
        return this.refId.equals(attachmentView.refId) && this.fileName.equals(attachmentView.fileName) && this.mime.equals(attachmentView.mime) && this.bytes == attachmentView.bytes;
    }

    @Override
    public final int hashCode() {
        // Uses the same four fields as equals, so equal views hash alike. Because the fields are
        // mutable, changing one while the view sits in a hashed collection makes the entry
        // unreachable.
        return Long.hashCode(this.bytes) + CommonHelpers.hashStep(CommonHelpers.hashStep(this.refId.hashCode() * 31, 31, this.fileName), 31, this.mime);
    }

    @Override
    public final String toString() {
        String str = this.refId;
        String str2 = this.fileName;
        String str3 = this.mime;
        long j = this.bytes;
        return ReflectionUtil.finishBuilder(CommonHelpers.startBuilder("AttachmentView(refId=", str, ", fileName=", str2, ", mime="), str3, ", bytes=", Timestamp.format(j), ")");
    }
}
