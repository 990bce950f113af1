/*
 * Reports whether notifications from this app are enabled, by asking NotificationManagerCompat for
 * the given context.
 */
package net.galredor.mobileprotection.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class PermissionUtils {
    public static boolean IsNotificationPermissionGranted(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
