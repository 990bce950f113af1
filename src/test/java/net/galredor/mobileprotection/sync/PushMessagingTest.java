/*
 * Calls the messaging service's callbacks directly on a service Robolectric creates. Notifications
 * are checked through the shadow NotificationManager. Token storage is checked in key-value
 * storage, and the token post is polled for on the server.
 */
package net.galredor.mobileprotection.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import net.galredor.mobileprotection.AppTestBase;
import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.services.CoroFirebaseMessagingService;
import net.galredor.mobileprotection.ui.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.UUID;

/** The messaging service's callbacks, called as Firebase Cloud Messaging calls them. */
public class PushMessagingTest extends AppTestBase {

    private static CoroFirebaseMessagingService service() {
        // A new service is created for each call, so no state carries over between messages.
        return Robolectric.buildService(CoroFirebaseMessagingService.class).create().get();
    }

    @Test
    public void aNotificationMessageIsShownAndOpensTheApp() {
        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        Bundle data = new Bundle();
        data.putString("from", "1234567890");
        data.putString("policy", "changed");
        // This bundle holds data keys only, and the service must show no notification for it.
        service().onMessageReceived(new RemoteMessage(data));
        assertTrue("a data message shows nothing", shadowOf(notifications).getAllNotifications().isEmpty());

        // The second message copies the data and adds the gcm.n keys, which give RemoteMessage a
        // notification part with this body.
        Bundle message = new Bundle(data);
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.body", "Your VPN policy was updated");
        service().onMessageReceived(new RemoteMessage(message));

        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        // Exactly one notification: the data-only message added none.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("fcm_default_channel", notification.getChannelId());
        assertEquals(app().getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your VPN policy was updated", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's content intent starts SplashActivity.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aNewTokenIsStoredAndPostedForTheDevicesUser() {
        BackgroundSyncTest.activate(BackgroundSyncTest.ALICE);
        String token = "token-" + UUID.randomUUID();

        service().onNewToken(token);

        // The token is stored by the time onNewToken returns, while the post to the server is
        // waited for.
        assertEquals(token, Container.get().getKeyValueStorage().getString(Constants.FcmTokenKey));
        String deviceId = Container.get().applicationInfoHolder().hashDeviceId;
        // The server keeps tokens per user, keyed by the device's hashed id.
        waitUntil("the token on the server", () -> token.equals(server.fcmTokens(BackgroundSyncTest.ALICE).get(deviceId)));
    }
}
