/*
 * Part of the code scanner's stand-in (see GmsBarcodeScanning): the formats the app asks for. The
 * stand-in reads QR codes, the only format the app asks for.
 */
package com.google.mlkit.vision.codescanner;

public class GmsBarcodeScannerOptions {
    private final int formats;

    private GmsBarcodeScannerOptions(int formats) {
        this.formats = formats;
    }

    public static class Builder {
        private int formats;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            formats = format;
            for (int more : moreFormats) formats |= more;
            return this;
        }

        public GmsBarcodeScannerOptions build() {
            return new GmsBarcodeScannerOptions(formats);
        }
    }
}
