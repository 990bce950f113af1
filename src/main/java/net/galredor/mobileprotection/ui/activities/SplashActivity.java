/*
 * Launch screen that fades in the icon over two seconds. When the fade ends it opens the dashboard
 * if activation is recorded, or the activation flow otherwise. Both routes clear the task and
 * finish the splash, so Back cannot return to it.
 */
package net.galredor.mobileprotection.ui.activities;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import net.galredor.mobileprotection.R;
import net.galredor.mobileprotection.container.Container;
import net.galredor.mobileprotection.databinding.ActivitySplashBinding;
import net.galredor.mobileprotection.ui.Navigation;
import net.galredor.mobileprotection.ui.activities.activation.ActivationActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        var viewBinding = DataBindingUtil.<ActivitySplashBinding>setContentView(this, R.layout.activity_splash);

        Animation animFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        // This overrides any duration set in the fade_in resource, fixing the splash at 2000 ms.
        animFadeIn.setDuration(2000);

        viewBinding.coroIcon.startAnimation(animFadeIn);

        // Kept because inside the listener, this refers to the anonymous listener.
        var activity = this;

        animFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationRepeat(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Activation state is read only when the fade ends, so the route depends on the
                // state at that moment rather than at creation.
                if(Container.get().getActivationService().IsActivated()) {
                    Navigation.startActivity(activity, DashboardActivity.class, true);
                } else {
                    Navigation.startActivity(activity, ActivationActivity.class, true);
                }
            }
        });

    }

}
