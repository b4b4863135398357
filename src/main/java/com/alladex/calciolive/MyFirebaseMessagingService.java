/*
 * Turns incoming push messages into a local notification that opens MainActivity.
 * onMessageReceived logs parts of the message. When remoteMessage.j() is non-null, it passes the
 * text from j().a() to showNotification, which makes sure the channel exists and then posts the
 * notification.
 */
package com.alladex.calciolive;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * The same id is used to create the channel and to build the notification, so the two always
     * match.
     */
    private static final String CHANNEL_ID = "calciolive";

    /**
     * The notification id is fixed at 0, so each new message replaces the one still showing, and
     * auto-cancel removes it when tapped.
     */
    private void showNotification(String body) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes any activities above an existing MainActivity in the task instead of
        // stacking a new copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // On Android 12 and later a PendingIntent must declare its mutability; this one cannot be
        // changed by the receiver.
        PendingIntent activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // From Android 8 a notification is shown only on a channel that exists. The compat call
        // creates it there and does nothing on older versions.
        NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(getString(R.string.app_name)).build());
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, new NotificationCompat.Builder(this, CHANNEL_ID).setContentTitle(getString(R.string.app_name)).setContentText(body).setStyle(new NotificationCompat.BigTextStyle().bigText(body)).setAutoCancel(true).setSound(defaultUri).setContentIntent(activity).setSmallIcon(R.mipmap.ic_launcher).build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.g());
        // The data payload is logged only when it has at least one entry.
        if (remoteMessage.f().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.f());
        }
        if (remoteMessage.j() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.j().a());
            showNotification(remoteMessage.j().a());
        }
    }
}
