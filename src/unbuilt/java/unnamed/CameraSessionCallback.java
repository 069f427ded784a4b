/*
 * A Camera2 session state callback. On failure it reports a message through the owner's error
 * callback. On success it stores the session on the owner and starts the repeating preview
 * request, with callbacks delivered on callbackHandler.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

public final class CameraSessionCallback extends CameraCaptureSession.StateCallback {
    public final CameraSession owner;
    public final CaptureRequest.Builder requestBuilder;
    public final Handler callbackHandler;

    public CameraSessionCallback(CameraSession cameraSession, CaptureRequest.Builder builder, Handler handler) {
        this.owner = cameraSession;
        this.requestBuilder = builder;
        this.callbackHandler = handler;
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        cameraCaptureSession.getClass();
        // The message says the preview could not start and suggests choosing a QR code image from
        // the photo album.
        this.owner.errorCallback.invoke("相机预览初始化失败，可以从相册选择二维码图片。");
    }

    @Override
    public final void onConfigured(CameraCaptureSession cameraCaptureSession) {
        cameraCaptureSession.getClass();
        // If the owner closed while the session was being set up, the new session is closed at
        // once and never stored.
        if (this.owner.closed.get()) {
            cameraCaptureSession.close();
            return;
        }
        this.owner.captureSession = cameraCaptureSession;
        try {
            // A null capture callback means no per-frame results are delivered. The session is
            // stored before this call, so it stays on the owner even if the request throws.
            cameraCaptureSession.setRepeatingRequest(this.requestBuilder.build(), null, this.callbackHandler);
        } catch (Throwable th) {
            // Failures to start the preview are reported through the error callback.
            this.owner.errorCallback.invoke("相机预览初始化失败，可以从相册选择二维码图片。");
        }
    }
}
