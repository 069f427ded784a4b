/*
 * Stand-in for the code scanner of Play services (com.google.android.gms:play-services-code-scanner),
 * whose real client opens the phone's camera through Google Play services; Robolectric has neither.
 * This client reads a picture that the tester names instead of a camera frame: the system property
 * "zenwork.scan.image" gives the path of an image file (PNG, JPEG …), which ZXing decodes, and the
 * scan answers with the QR code's raw text. With no picture named the scan ends as when the user
 * backs out of the real scanner: the task is canceled. An image without a readable code fails the
 * task. Only what the app calls is here: getClient(Context, GmsBarcodeScannerOptions) and startScan().
 */
package com.google.mlkit.vision.codescanner;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

public final class GmsBarcodeScanning {
    /** The system property that names the picture the next scan reads. */
    public static final String IMAGE_PROPERTY = "zenwork.scan.image";

    private GmsBarcodeScanning() {}

    public static GmsBarcodeScanner getClient(Context context, GmsBarcodeScannerOptions options) {
        return () -> scan(System.getProperty(IMAGE_PROPERTY));
    }

    private static Task<Barcode> scan(String path) {
        if (path == null || path.isEmpty()) return Tasks.forCanceled();
        try {
            BufferedImage image = ImageIO.read(new File(path));
            if (image == null) throw new IllegalArgumentException("not an image: " + path);
            int width = image.getWidth();
            int height = image.getHeight();
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            Result result = new QRCodeReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            return Tasks.forResult(new Barcode(new Decoded(result.getText())));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** A decoded QR code as ML Kit's Barcode reads it: its text, and nothing parsed out of it. */
    private static final class Decoded implements BarcodeSource {
        private final String text;

        Decoded(String text) {
            this.text = text;
        }

        @Override public int getFormat() { return Barcode.FORMAT_QR_CODE; }
        @Override public int getValueType() { return Barcode.TYPE_TEXT; }
        @Override public Rect getBoundingBox() { return null; }
        @Override public Barcode.CalendarEvent getCalendarEvent() { return null; }
        @Override public Barcode.ContactInfo getContactInfo() { return null; }
        @Override public Barcode.DriverLicense getDriverLicense() { return null; }
        @Override public Barcode.Email getEmail() { return null; }
        @Override public Barcode.GeoPoint getGeoPoint() { return null; }
        @Override public Barcode.Phone getPhone() { return null; }
        @Override public Barcode.Sms getSms() { return null; }
        @Override public Barcode.UrlBookmark getUrl() { return null; }
        @Override public Barcode.WiFi getWifi() { return null; }
        @Override public String getDisplayValue() { return text; }
        @Override public String getRawValue() { return text; }
        @Override public byte[] getRawBytes() { return text.getBytes(StandardCharsets.UTF_8); }
        @Override public Point[] getCornerPoints() { return null; }
    }
}
