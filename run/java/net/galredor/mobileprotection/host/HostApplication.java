package net.galredor.mobileprotection.host;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;

import com.google.firebase.FirebaseApp;

import net.galredor.mobileprotection.Constants;
import net.galredor.mobileprotection.MyApplication;

/**
 * Plays the parts of the Android host that Robolectric leaves out, then starts the app as it is:
 * the device has an ANDROID_ID and is online (its default network reaches the internet),
 * Firebase's init provider has initialised the default FirebaseApp,
 * and the build's server setting points Constants at the management server given in the system
 * property "mobileprotection.baseUrlFormat" (for example "http://127.0.0.1:8080/%s").
 */
public class HostApplication extends MyApplication {

    public static final String BASE_URL_FORMAT_PROPERTY = "mobileprotection.baseUrlFormat";

    @Override
    public void onCreate() {
        if (Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5d1c9a7e30b2f841");
        }
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(),
                new NetworkCapabilities.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build());
        String baseUrlFormat = System.getProperty(BASE_URL_FORMAT_PROPERTY);
        if (baseUrlFormat != null) {
            Constants.BaseUrlFormat = baseUrlFormat;
            Constants.ServerUrl = String.format(baseUrlFormat, Constants.Channel);
        }
        // Robolectric keeps Firebase's statics between applications of one run.
        for (FirebaseApp app : FirebaseApp.getApps(this)) {
            app.delete();
        }
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
