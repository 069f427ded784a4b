/*
 * Cancels the notification named by the notifyTag extra for any action, then dispatches on the
 * action string, where only the approve action does further work.
 */
package ai.sydavia.zenwork.mobile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ApprovalAction;
import unnamed.MobileBridge;

/**
 * BroadcastReceiver for action button taps from zenwork task notifications.
 *
 * <p>Dismisses the tapped notification and, for the approve action, submits an
 * ApprovalAction for the notification's task.
 */
public final class NotificationActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(@NotNull Context context, @Nullable Intent intent) {
        // With no intent or no action nothing runs, not even the dismissal below.
        if (intent == null) return;
        String action = intent.getAction();
        if (action == null) return;

        String notifyTag = intent.getStringExtra("notifyTag");
        if (notifyTag != null) {
            try {
                // Cancels the given tag with id 0; any exception is swallowed so that the approval
                // below still runs.
                NotificationManagerCompat.from(context).cancel(notifyTag, 0);
            } catch (Throwable ignored) {
            }
        }

        switch (action) {
            case "ai.sydavia.zenwork.mobile.ACTION_APPROVE": {
                String taskRef = intent.getStringExtra("taskRef");
                // Without a taskRef nothing is submitted; interactionId is passed on even when the
                // extra is absent, as null.
                if (taskRef != null) {
                    String interactionId = intent.getStringExtra("interactionId");
                    MobileBridge.approvals.tryEmit(new ApprovalAction(taskRef, interactionId));
                }
                break;
            }
        }
    }
}
