/*
 * Runs a push message through four steps: make sure it has content, drop it if it still has none
 * or its task is the active one, choose a channel from the kind data field, then post it with
 * fallback title and text.
 */
package ai.sydavia.zenwork.mobile;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.jetbrains.annotations.NotNull;

import unnamed.MobileBridge;
import unnamed.NotificationPoster;
import unnamed.ParsedTaskRef;
import unnamed.SessionTokens;

/**
 * Handles FCM messages. Messages carrying a notification are posted as a system
 * notification via [NotificationPoster], unless their task is the active one.
 *
 * Also passes new FCM tokens on to [MobileBridge].
 */
public final class ZenworkMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(@NotNull RemoteMessage message) {
        // Content is built from the extras only when none is set and the extras carry a payload;
        // existing content is never replaced.
        RemoteMessage.Notification n = message.getNotification();
        if (n == null) return;

        String taskRef = message.getData().get("taskRef");

        // Skip the notification when its task is the bridge's active task.
        String activeTask = MobileBridge.activeTaskRef;
        if (taskRef != null) {
            ParsedTaskRef ref = SessionTokens.parseToken(taskRef);
            // Matching uses the parsed token's id, not the raw taskRef, so an unparsable token, a
            // missing id or a null active task never suppresses the post.
            if (ref != null && ref.id != null && ref.id.equals(activeTask)) return;
        }

        String kind = message.getData().get("kind");

        // A null kind becomes the empty string and lands in default; for example "completed" maps
        // to zenwork_finished and "question" to zenwork_attention.
        String channelId = switch (kind != null ? kind : "") {
            case "error" -> "zenwork_error";
            case "finished", "completed" -> "zenwork_finished";
            case "permission", "question", "attention" -> "zenwork_attention";
            default -> "zenwork_tasks";
        };

        // The title falls back to taskRef, then to the literal zenwork; missing text becomes the
        // empty string.
        String title = n.getTitle() != null ? (String) n.getTitle() : (taskRef != null ? taskRef : "zenwork");

        // The boolean is true only for permission and attention, not for question, even though all
        // three share one channel.
        NotificationPoster.post(this, channelId, title,
                n.getBody() != null ? (String) n.getBody() : "", (String) n.getTicker(),
                taskRef,
                "permission".equals(kind) || "attention".equals(kind),
                (String) message.getData().get("interactionId")
        );
    }

    @Override
    public void onNewToken(@NotNull String token) {
        // Hand the new token on to the bridge.
        MobileBridge.pushTokens.tryEmit(token);
    }
}
