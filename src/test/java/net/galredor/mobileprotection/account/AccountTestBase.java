package net.galredor.mobileprotection.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.galredor.mobileprotection.AppTestBase;
import net.galredor.mobileprotection.activation.models.VerificationResponse;
import net.galredor.mobileprotection.container.Container;

import java.util.ArrayList;
import java.util.List;

/** Preconditions and view lookups of the account, send-logs and sign-out tests. */
abstract class AccountTestBase extends AppTestBase {

    static final String EMAIL = "bob@acme.example";

    /**
     * The device as the email flow leaves it: region "United States" picked, invite posted and
     * confirmed by the magic link, the verify answer saved and the policy downloaded.
     */
    static VerificationResponse activate() {
        VerificationResponse verified = activate(EMAIL);
        assertTrue(Container.get().getDownloadVpnPolicySynchronizer().post());
        return verified;
    }

    /** The texts of the shown text views under root. */
    static List<String> texts(View root) {
        List<TextView> views = new ArrayList<>();
        collect(root, views);
        List<String> texts = new ArrayList<>();
        views.forEach(view -> texts.add(view.getText().toString()));
        return texts;
    }

    /** The shown text view under root with this text. */
    static TextView view(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, views);
        TextView found = views.stream().filter(view -> text.equals(view.getText().toString())).findFirst().orElse(null);
        assertNotNull("a view showing " + text + " in " + texts(root), found);
        return found;
    }

    private static void collect(View view, List<TextView> shown) {
        if (view instanceof TextView && view.isShown()) {
            shown.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
