/*
 * Robolectric tests that pass a RemoteMessage straight to
 * MyFirebaseMessagingService.onMessageReceived and inspect the shadow NotificationManager. A
 * message carrying notification text posts one notification: titled with the app name, with that
 * text as both body and big text, cancelled when tapped, opening MainActivity, and placed on a
 * channel that exists. A message without notification text posts nothing, even when it carries
 * data.
 */
package com.alladex.calciolive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private static NotificationManager deliver(RemoteMessage message) {
        // setupService creates the service and calls its onCreate before the message is delivered.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(message);
        return (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void messageWithANotificationPostsIt() {
        // The same data map is sent in the second test with a null body, so the body alone decides
        // whether anything is posted.
        NotificationManager manager = deliver(new RemoteMessage("sender", Collections.singletonMap("match", "1"), "Gol della Roma"));
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Calcio Live", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Gol della Roma", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Gol della Roma", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // FLAG_AUTO_CANCEL removes the notification when the user taps it.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // From Android 8 the system drops a notification whose channel does not exist.
        assertNotNull(notification.getChannelId());
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
    }

    @Test
    public void messageWithoutANotificationPostsNothing() {
        NotificationManager manager = deliver(new RemoteMessage("sender", Collections.singletonMap("match", "1"), null));
        // Zero posted notifications confirms that data without a body is ignored.
        assertEquals(0, shadowOf(manager).size());
    }
}
