package net.galredor.mobileprotection.activation;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import net.galredor.mobileprotection.AppTestBase;
import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.databinding.ActivityActivationStepBinding;
import net.galredor.mobileprotection.databinding.LoaderButtonBinding;
import net.galredor.mobileprotection.services.CoroServerService;
import net.galredor.mobileprotection.ui.activities.activation.ActivationActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * What the activation tests share: opening the activation screen, reaching a step's views through
 * its binding, and doing what a user does there. Runs on a phone-sized screen: on Robolectric's
 * default 320x470dp screen the email step's error banner squeezes the email field below the
 * height its end icon asks for, and the field then requests a new layout on every frame.
 */
abstract class ActivationScreens extends AppTestBase {

    protected static final String ALICE = "alice@acme.example";
    protected static final String BOB = "bob@acme.example";
    protected static final String CAROL = "carol@archived.example";
    protected static final String DAVE = "dave@nonet.example";
    protected static final String ERIN = "erin@unprotected.example";

    private final List<ActivityController<ActivationActivity>> opened = new ArrayList<>();

    /** Pauses what is still on screen, so no polling timer outlives its test. */
    @After
    public void leaveScreens() {
        for (ActivityController<ActivationActivity> controller : opened) {
            if (controller.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                controller.pause();
            }
        }
    }

    protected ActivityController<ActivationActivity> openActivation() {
        ActivityController<ActivationActivity> controller = Robolectric.buildActivity(ActivationActivity.class).setup();
        opened.add(controller);
        idle();
        return controller;
    }

    /** Chooses a region as the region sheet's Apply does. */
    protected static void chooseRegion(String channel, String name) {
        Constants.Channel = channel;
        Constants.ServerUrl = String.format(Constants.BaseUrlFormat, channel);
        CoroServerService.Save(name, channel);
    }

    /** Region, email, Next: the activity ends on the email-sent step. */
    protected ActivityController<ActivationActivity> inviteSent(String email) {
        chooseRegion("secure", text(R.string.united_states));
        ActivityController<ActivationActivity> controller = openActivation();
        submitEmail(controller.get(), email);
        idle();
        return controller;
    }

    /** Types the address, taps Next and waits for the step's answer. */
    protected static void submitEmail(ActivationActivity activity, String email) {
        ActivityActivationStepBinding step = binding(shown(activity));
        step.textInputLayout.getEditText().setText(email);
        button(step.loaderButton).performClick();
        waitUntil("the answer to " + email, () -> step.getViewModel().getButtonEnabled());
    }

    /** The magic link in the email, as Android hands it to the running activation flow. */
    protected static Intent magicLink(String email) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://online-server.secure.service.example/magic-link?email=" + email));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Fragment shown(ActivationActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    protected static <T extends ViewDataBinding> T binding(Fragment fragment) {
        return DataBindingUtil.getBinding(fragment.getView());
    }

    protected static View button(LoaderButtonBinding loaderButton) {
        return ((ViewGroup) loaderButton.getRoot()).getChildAt(0);
    }

    /** The text of an error banner (a box holding an icon and a text), or null while it is hidden. */
    protected static String banner(ViewGroup box) {
        return box.getVisibility() == View.VISIBLE ? ((TextView) box.getChildAt(1)).getText().toString() : null;
    }

    protected static String text(int id, Object... args) {
        return app().getString(id, args);
    }
}
