/*
 * Handles Firebase Cloud Messaging callbacks. Incoming messages with a notification payload are
 * shown as a high-priority local notification that opens SplashActivity, while messages without
 * one are only logged. A new registration token is saved to key-value storage and then posted to
 * the server through a synchronizer.
 */
package net.galredor.mobileprotection.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;
import net.galredor.mobileprotection.ui.activities.SplashActivity;

public class CoroFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        CoroLogger.logger.log(LogLevel.INFO, "Received a new FCM message");
        CoroLogger.logger.log(LogLevel.INFO, "Message from: " + remoteMessage.getFrom());

        // Only the notification part is used; any data payload is ignored here.
        if (remoteMessage.getNotification() != null) {
            String notificationBody = remoteMessage.getNotification().getBody();
            CoroLogger.logger.log(LogLevel.INFO, "Message Notification Body: " + notificationBody);
            sendNotification(notificationBody);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token is stored before it is posted, so the saved copy does not depend on whether
        // the post succeeds.
        Container.get().getKeyValueStorage().putString(Constants.FcmTokenKey,token);
        CoroLogger.logger.log(LogLevel.INFO, "Got new FCM token");
        Container.get().getPostFcmTokenSynchronizer().execute(token);
    }

    private void sendNotification(String messageBody) {
        CoroLogger.logger.log(LogLevel.INFO, "Preparing to send notification with message: " + messageBody);

        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent fire only once. FLAG_IMMUTABLE is required for
        // pending intents on recent Android versions.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "fcm_default_channel")
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        CoroLogger.logger.log(LogLevel.INFO, "Creating notification channel");
        NotificationChannel channel = new NotificationChannel("fcm_default_channel",
                "Default Channel",
                NotificationManager.IMPORTANCE_HIGH);
        // Creating a channel that already exists with this ID does not add a second one, so
        // repeating this on every message still leaves a single channel.
        notificationManager.createNotificationChannel(channel);

        // A random ID keeps each notification from replacing an earlier one; only a repeated
        // random value would replace one.
        int notificationId = new Random().nextInt();
        notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build());
        CoroLogger.logger.log(LogLevel.INFO, "Notification sent with ID: " + notificationId);
    }
}
