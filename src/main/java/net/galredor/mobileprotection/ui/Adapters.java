/*
 * Static binding adapters that data-binding layouts use to map XML attributes onto views: an image
 * resource, a width given in dp, a TextInputLayout error and a click that closes the hosting
 * activity.
 */
package net.galredor.mobileprotection.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

public class Adapters {

    // A class to contain all of our @BindingAdapter methods

    @BindingAdapter("android:src")
    public static void setImageViewResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    @BindingAdapter("android:layout_width")
    public static void setLayoutWidth(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The width is taken as dp and scaled by the display density, so 100 at density 2.0
        // becomes 200 pixels; the int cast drops any fraction.
        layoutParams.width = (int)(width * view.getResources().getDisplayMetrics().density);
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter("setError")
    public static void setErrorMessage(TextInputLayout textInputLayout, String errorMessage) {
        textInputLayout.setError(errorMessage);
    }

    @SuppressLint("ClickableViewAccessibility")
    @BindingAdapter("cancelButtonOnClick")
    public static void cancelButtonOnClick(TextView cancelButton, String text) {
        // The bound text is not used. The attribute only installs a listener that finishes the
        // button's activity, and the cast needs the button's context to be an Activity.
        cancelButton.setOnClickListener(view -> {
            Activity activity = (Activity) cancelButton.getContext();
            activity.finish();
        });
    }

}
