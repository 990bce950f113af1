/*
 * Drives the account screen through Robolectric from two entry points: the dashboard's Account tab
 * after activation, and the Settings link of the email step before activation. Each test clicks a
 * view and then idles the main looper so fragment transactions commit. It then checks the fragment
 * shown in fragment_container and reads or clicks texts through the AccountTestBase lookups. Copy
 * actions are checked through the system clipboard and the latest toast, and links through the
 * next started activity intent.
 */
package net.galredor.mobileprotection.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.activation.models.VerificationResponse;
import net.galredor.mobileprotection.ui.activities.DashboardActivity;
import net.galredor.mobileprotection.ui.activities.activation.ActivationActivity;
import net.galredor.mobileprotection.ui.fragments.AccountFragment;
import net.galredor.mobileprotection.ui.fragments.InputEmailActivationFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The account screen, from the Account tab and from the header's settings button. */
public class AccountScreenTest extends AccountTestBase {

    @Test
    public void accountTabShowsTheAccountCopiesTheCodeAndOpensTheLinks() {
        VerificationResponse account = activate();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.account).performClick();
        // Fragment transactions run on the main looper; without idling, fragment_container would
        // still hold the previous screen.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = shown(dashboard, AccountFragment.class).getView();
        List<String> texts = texts(screen);
        // The screen must show the email, the workspace domain, the enrollment code, the
        // protection start date, the version text and the region that activate() picked.
        for (String expected : new String[] {EMAIL, "acme.example", account.getEnrollmentCode(),
                account.getProtectedSince(), "1.223.408 (3.4)", "United States"}) {
            assertTrue(expected + " in " + texts, texts.contains(expected));
        }

        // A long click on the enrollment code copies it to the clipboard and confirms with the
        // copy toast.
        view(screen, account.getEnrollmentCode()).performLongClick();
        assertEquals(account.getEnrollmentCode(), clipboard());
        assertEquals(dashboard.getString(R.string.copy_to_clipboard_message), ShadowToast.getTextOfLatestToast());

        String[][] links = {{"Privacy policy", "https://galredor.net/privacy-policy/"},
                {"Terms of use", "https://galredor.net/terms-of-use/"}, {"Learn more", "https://galredor.net/"},
                {"Open source packages", "https://galredor.net/open-source-packages/"}};
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own ACTION_VIEW intent, in order.
        for (String[] link : links) {
            view(screen, link[0]).performClick();
            Intent opened = shadowOf(app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(Uri.parse(link[1]), opened.getData());
        }
        ((View) view(screen, "Language").getParent()).performClick();
        // The click went to the Language label's parent row, which must open the system's per-app
        // locale settings with a package: URI for this app.
        Intent language = shadowOf(app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_LOCALE_SETTINGS, language.getAction());
        assertEquals(Uri.parse("package:net.galredor.mobileprotection"), language.getData());
    }

    @Test
    public void settingsButtonBeforeActivationShowsTheDeviceAndBackReturns() {
        ActivationActivity activation = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Before activation the activity shows the email step, whose Settings text opens the same
        // account screen in this activity's container.
        View emailScreen = shown(activation, InputEmailActivationFragment.class).getView();
        view(emailScreen, "Settings").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View screen = shown(activation, AccountFragment.class).getView();
        List<String> texts = texts(screen);
        String deviceId = "Device ID: 5d1c9a7e30b2f841";
        // Without an account, the screen shows the device model and the device id line instead.
        assertTrue(texts.toString(), texts.contains("Model: Robolectric robolectric"));
        assertTrue(texts.toString(), texts.contains(deviceId));
        view(screen, deviceId).performLongClick();
        assertEquals(deviceId, clipboard());
        assertEquals(activation.getString(R.string.copy_to_clipboard_message), ShadowToast.getTextOfLatestToast());

        // Back pops the account screen, and the email step is shown again.
        view(screen, "Back").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown(activation, InputEmailActivationFragment.class);
    }

    private static Fragment shown(AppCompatActivity activity, Class<? extends Fragment> type) {
        // Fails the test unless the fragment has exactly the given class; a subclass would not
        // pass.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(type, fragment.getClass());
        return fragment;
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only meaningful after a copy: returns the text of the first item of the current primary
        // clip.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
