/* Part of the code scanner's stand-in (see GmsBarcodeScanning): the client that the app starts a scan with. */
package com.google.mlkit.vision.codescanner;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;

public interface GmsBarcodeScanner {
    Task<Barcode> startScan();
}
