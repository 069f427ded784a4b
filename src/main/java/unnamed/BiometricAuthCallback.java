/*
 * Unlocks the main activity when a biometric prompt reports success. Failure and error callbacks
 * keep the inherited no-op behavior, so the lock stays as it is.
 */
package unnamed;

import ai.sydavia.zenwork.mobile.MainActivity;

import android.hardware.biometrics.BiometricPrompt;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final MainActivity activity;

    public BiometricAuthCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        activity.setLocked(false);
    }
}
