/*
 * Starts an activity in a new task. When finishParent is true it also clears the existing task and
 * finishes the caller, so Back cannot return to earlier screens.
 */
package net.galredor.mobileprotection.ui;

import android.app.Activity;
import android.content.Intent;

public class Navigation {
    public static void startActivity(Activity parent, Class<?> cls, boolean finishParent) {
        Intent intent = new Intent(parent, cls);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (finishParent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        parent.startActivity(intent);

        if (finishParent) {
            parent.finish();
        }
    }
}
