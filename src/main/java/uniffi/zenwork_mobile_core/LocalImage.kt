package uniffi.zenwork_mobile_core

/// An image the phone wants to send, stored as a phone-local file.
data class LocalImage(
    /// Absolute path of the file on the phone.
    var `path`: String, 
    /// Display name for the upload.
    var `fileName`: String, 
    /// The MIME type of the image (`image/jpeg`, `image/png`, …).
    var `mime`: String, 
) {
    /**
     * Empty, giving extension functions a type-level place to attach.
     */
    companion object
}
