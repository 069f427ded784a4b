/*
 * Receives the Boolean result of a microphone-permission request. On grant with a known targetId,
 * it launches a PermissionCoroutine in the stored scope, passing the host manager, capture buffer,
 * target id and the three states. On denial it writes a fixed error message into errorState.
 */
package unnamed;

public final class VoiceInputPermissionCallback implements ContentBlock {

    public final MutableState errorState;
    public final String targetId;
    public final CoroutineScope scope;

    public final HostManager hostManager;

    public final CaptureBuffer captureBuffer;
    public final MutableState pendingState;
    public final MutableState resultState;

    public VoiceInputPermissionCallback(HostManager hostManager, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, CaptureBuffer captureBuffer, String str) {
        this.targetId = str;
        this.scope = coroutineScope;
        this.hostManager = hostManager;
        this.captureBuffer = captureBuffer;
        this.errorState = mutableState;
        this.pendingState = mutableState2;
        this.resultState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; a null value throws NullPointerException when
        // unboxed.
        boolean granted = ((Boolean) obj).booleanValue();
        MutableState mutableState = this.errorState;
        if (granted) {
            String str = this.targetId;
            // With a null targetId, a granted permission does nothing and no error is reported.
            if (str != null) {
                HostManager hostManager = this.hostManager;
                CaptureBuffer captureBuffer = this.captureBuffer;
                CoroutineScope coroutineScope = this.scope;
                CoroutineUtilsKt.startCoroutineWith(coroutineScope, null, new PermissionCoroutine(hostManager, str, captureBuffer, mutableState, str, coroutineScope, this.pendingState, this.resultState, null), 3);
            }
        } else {
            mutableState.setValue("未授予麦克风权限，无法语音输入");
        }
        return Unit.INSTANCE;
    }
}
