/*
 * Posts a task notification on one of the app's four channels, creating them first. One
 * notification stands per task: it is posted under the task's id as its tag (id 0), so a newer
 * message for the task replaces the older one and the approve button can cancel it by that tag.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import ai.sydavia.zenwork.mobile.MainActivity;
import ai.sydavia.zenwork.mobile.NotificationActionReceiver;
import ai.sydavia.zenwork.mobile.R;

public final class NotificationPoster {

    public static final String ACTION_APPROVE = "ai.sydavia.zenwork.mobile.ACTION_APPROVE";

    private static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    private NotificationPoster() {
    }

    public static void post(Context context, String channel, String title, String text, String subtitle,
                            String taskRef, boolean withApprove, String interactionId) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        createChannels(manager);
        // A task token names its task by id, which is what the app opens and answers by; a ref that
        // is no token is taken as the id itself.
        ParsedTaskRef parsed = taskRef != null ? SessionTokens.parseToken(taskRef) : null;
        String taskId = parsed != null ? parsed.id : taskRef;
        String tag = taskId != null ? taskId : channel;

        // A tap opens the app on the task (MainActivity reads the taskRef extra).
        Intent open = new Intent(context, MainActivity.class);
        if (taskId != null) open.putExtra("taskRef", taskId);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setSubText(subtitle)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, tag.hashCode(), open, FLAGS));
        if (withApprove && taskId != null) {
            Intent approve = new Intent(ACTION_APPROVE)
                    .setClass(context, NotificationActionReceiver.class)
                    .putExtra("notifyTag", tag)
                    .putExtra("taskRef", taskId)
                    .putExtra("interactionId", interactionId);
            builder.addAction(0, "批准", PendingIntent.getBroadcast(context, tag.hashCode(), approve, FLAGS));
        }
        manager.notify(tag, 0, builder.build());
    }

    private static void createChannels(NotificationManagerCompat manager) {
        channel(manager, "zenwork_tasks", "任务动态", NotificationManagerCompat.IMPORTANCE_DEFAULT);
        channel(manager, "zenwork_attention", "需要你处理", NotificationManagerCompat.IMPORTANCE_HIGH);
        channel(manager, "zenwork_error", "任务出错", NotificationManagerCompat.IMPORTANCE_HIGH);
        channel(manager, "zenwork_finished", "任务已完成", NotificationManagerCompat.IMPORTANCE_DEFAULT);
    }

    private static void channel(NotificationManagerCompat manager, String id, String name, int importance) {
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(id, importance).setName(name).build());
    }
}
