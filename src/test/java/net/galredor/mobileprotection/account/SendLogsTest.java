/*
 * Tests the Send logs action. After activation, a click disables the action, and the encrypted
 * logs zip is uploaded to the server and offered through a share chooser. The action is enabled
 * again once the chooser returns. Before activation, the same click starts no chooser and only
 * ends the progress.
 */
package net.galredor.mobileprotection.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.activation.models.VerificationResponse;
import net.galredor.mobileprotection.ui.activities.DashboardActivity;
import net.galredor.mobileprotection.ui.activities.activation.ActivationActivity;

import net.lingala.zip4j.ZipFile;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

import standin.server.ManagementServer;

/** "Send logs" on the account screen. */
public class SendLogsTest extends AccountTestBase {

    @Test
    public void sendLogsPostsTheEncryptedZipAndSharesIt() throws Exception {
        VerificationResponse account = activate();
        // the policy worker of the app's start makes the config folder
        waitUntil("the config folder", () -> new File(app().getFilesDir(), "vpn_config").isDirectory());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.account).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Uploads already stored for this device are counted first, so a new upload shows as a
        // longer list and is read at index uploads.
        int uploads = server.logs(account.getEnrollmentCode()).size();
        TextView sendLogs = view(dashboard.getWindow().getDecorView(), "Send logs");
        sendLogs.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The action is disabled right after the click, while the logs are collected off the main
        // thread.
        assertFalse(sendLogs.isEnabled());
        // peekNextStartedActivityForResult leaves the intent in the queue, so it can be taken
        // below.
        waitUntil("the share chooser", () -> shadowOf(dashboard).peekNextStartedActivityForResult() != null);
        waitUntil("the upload", () -> server.logs(account.getEnrollmentCode()).size() > uploads);

        Intent chooser = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND whose stream is client_logs.zip, served by the app's
        // content provider.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri zip = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Uri.parse("content://net.galredor.mobileprotection.provider/files/client_logs.zip"), zip);

        ManagementServer.UploadedLog uploaded = server.logs(account.getEnrollmentCode()).get(uploads);
        assertEquals("client_logs.zip", uploaded.fileName());
        File copy = new File(app().getCacheDir(), "uploaded.zip");
        Files.write(copy.toPath(), uploaded.bytes());
        // The server got the same kind of archive the user shares: it opens with the logs
        // password, and its device_info.log entry is encrypted.
        try (ZipFile archive = new ZipFile(copy, "acme-logs-zip".toCharArray())) {
            assertTrue(archive.getFileHeader("device_info.log").isEncrypted());
            archive.extractFile("device_info.log", app().getCacheDir().getPath());
        }

        // Delivering the chooser's result and idling the main looper is what enables the action
        // again.
        shadowOf(dashboard).receiveResult(chooser, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sendLogs.isEnabled());
    }

    @Test
    public void sendLogsBeforeActivationLaunchesNothingAndEndsTheProgress() {
        ActivationActivity activation = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The account screen is reached from the email step's Settings link.
        view(activation.getWindow().getDecorView(), "Settings").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView sendLogs = view(activation.getWindow().getDecorView(), "Send logs");
        sendLogs.performClick();
        // without a policy there is no zip password: collecting fails and the progress ends
        waitUntil("the progress to end", sendLogs::isEnabled);
        // The failure path queued no chooser intent for result.
        assertNull(shadowOf(activation).getNextStartedActivityForResult());
    }
}
