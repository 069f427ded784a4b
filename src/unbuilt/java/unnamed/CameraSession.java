/*
 * Holds the camera2 objects of one session (device, capture session, image reader, preview
 * surface, and background thread and handler) together with two callbacks, and tears all of them
 * down once in release. The fields are public and filled from outside. release closes each one,
 * then clears them, and the closed flag makes any later call return at once.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraSession {

   public final CameraCallback stateCallback;
   public final CameraCallback errorCallback;
   public final AtomicBoolean closed = new AtomicBoolean(false);
   public final AtomicBoolean started = new AtomicBoolean(false);
   public CameraCaptureSession captureSession;
   public Surface previewSurface;
   public CameraDevice cameraDevice;
   public ImageReader imageReader;

   public CaptureRequest.Builder requestBuilder;
   public HandlerThread backgroundThread;
   public Handler backgroundHandler;
   public final MutexLock lock;
   public long timestamp;

   public CameraSession(Context context, SurfaceTexture texture, CameraCallback stateCallback, CameraCallback errorCallback) {
      this.stateCallback = stateCallback;
      this.errorCallback = errorCallback;
      Map defaults = CameraOptions.DEFAULTS;
      this.lock = new MutexLock((byte) 2);
   }

   public final void release() {
      // compareAndSet lets only the first caller through, even when release is called from several
      // threads at once.
      if (!this.closed.compareAndSet(false, true)) {
         return;
      }

      // Each close sits in its own try block, so a failure in one still lets the others run. The
      // capture session is closed before the device.
      try {
         if (this.captureSession != null)
            this.captureSession.close();
      } catch (Throwable ignored) {
      }

      try {
         if (this.cameraDevice != null)
            this.cameraDevice.close();
      } catch (Throwable ignored) {
      }

      try {
         if (this.imageReader != null)
            this.imageReader.close();
      } catch (Throwable ignored) {
      }

      try {
         if (this.previewSurface != null)
            this.previewSurface.release();
      } catch (Throwable ignored) {
      }

      try {
         // quitSafely lets messages already due on the background thread finish before its looper
         // stops.
         if (this.backgroundThread != null)
            this.backgroundThread.quitSafely();
      } catch (Throwable ignored) {
      }

      // The references are cleared only after every close has been attempted, so each close above
      // works on the original object.
      this.captureSession = null;
      this.cameraDevice = null;
      this.imageReader = null;
      this.previewSurface = null;
      this.backgroundHandler = null;
      this.backgroundThread = null;
   }
}
