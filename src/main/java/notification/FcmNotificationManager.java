/*
 * Posts a high-priority notification that cancels itself when tapped, on the given channel, which
 * it creates first on Android 8 and later. The tap opens the caller's intent through an immutable
 * activity PendingIntent. cancelAll clears the app's notifications.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.model.FcmMessage;

import com.ridast.ridsub.R;

/**
 * Posts push messages as system notifications whose tap starts the given intent.
 */
public final class FcmNotificationManager {

    /**
     * Each message gets its own notification id, so a new message does not replace an earlier one.
     */
    public final void showNotification(Context context, Intent intent, String title, String body, String channel,
                                       boolean isForeground, FcmMessage fcmMessage) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 (O). Calling this again for an existing channel id
        // keeps that channel rather than making a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channel,
                    context.getString(R.string.notification_channel_announcement), NotificationManager.IMPORTANCE_HIGH));
        }
        // The time is cast to int, keeping only its low 32 bits, so the value may be negative. It
        // is used both as the notification id and as the PendingIntent request code. A distinct
        // request code keeps each notification's PendingIntent apart, so FLAG_UPDATE_CURRENT does
        // not overwrite an earlier notification's extras.
        int id = (int) System.currentTimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);
        manager.notify(id, builder.build());
    }

    /**
     * Removes every notification this app has posted, not only the push ones.
     */
    public final void cancelAll(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
