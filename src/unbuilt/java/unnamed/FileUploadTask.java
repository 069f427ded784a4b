package unnamed;

/**
 * Deferred upload action that takes the file's id and name from fileInfo and the bytes and MIME
 * type from the current value in valueHolder. It then passes all of them to uploader.uploadFile
 * under uploadId. The kind byte only sets the boolean argument of that call.
 */
public final class FileUploadTask implements mp0 {
    /**
     * 0 passes true to uploadFile; every other value passes false.
     */
    public final byte kind;
    public final ClientStore uploader;
    public final FileInfo fileInfo;
    public final String uploadId;
    public final fk1 valueHolder;

    public FileUploadTask(ClientStore uploader, FileInfo fileInfo, String uploadId, fk1 valueHolder, byte kind) {
        this.kind = kind;
        this.uploader = uploader;
        this.fileInfo = fileInfo;
        this.uploadId = uploadId;
        this.valueHolder = valueHolder;
    }

    @Override
    public final Object a() {
        byte kind = this.kind;
        k33 unit = k33.a;
        // The holder is read when a runs, not when the task is built, so later changes to it are
        // picked up.
        cn2 valueHolder = this.valueHolder;
        FileInfo fileInfo = this.fileInfo;
        switch (kind) {
            case 0:
                {
                    String id = fileInfo.id;
                    String name = fileInfo.name;
                    UploadValue uploadValue = (UploadValue) valueHolder.getValue();
                    // With no value present the bytes are null, and uploadFile receives null.
                    byte[] bytes = uploadValue != null ? uploadValue.bytes : null;
                    UploadValue uploadValue2 = (UploadValue) valueHolder.getValue();
                    String mimeType;
                    // Falls back to a generic binary type when there is no value or it has no MIME
                    // type.
                    if (uploadValue2 == null || (mimeType = uploadValue2.mimeType) == null) {
                        mimeType = "application/octet-stream";
                    }
                    this.uploader.uploadFile(id, name, this.uploadId, true, bytes, mimeType);
                    return unit;
                }
            default:
                {
                    String id = fileInfo.id;
                    String name = fileInfo.name;
                    UploadValue uploadValue = (UploadValue) valueHolder.getValue();
                    byte[] bytes = uploadValue != null ? uploadValue.bytes : null;
                    UploadValue uploadValue2 = (UploadValue) valueHolder.getValue();
                    String mimeType;
                    if (uploadValue2 == null || (mimeType = uploadValue2.mimeType) == null) {
                        mimeType = "application/octet-stream";
                    }
                    // Apart from the false flag, this branch is identical to kind 0.
                    this.uploader.uploadFile(id, name, this.uploadId, false, bytes, mimeType);
                    return unit;
                }
        }
    }
}
