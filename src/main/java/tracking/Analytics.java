package tracking;

import com.google.firebase.Firebase;
import com.google.firebase.FirebaseKt;
import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's Firebase Analytics instance (as app.tracking.IdTrackingLambda gets it). */
public final class Analytics {
    private Analytics() {
    }

    public static FirebaseAnalytics instance() {
        // Uses the default Firebase app's application context, so no activity context is held.
        return FirebaseAnalytics.getInstance(FirebaseKt.getApp(Firebase.INSTANCE).getApplicationContext());
    }
}
