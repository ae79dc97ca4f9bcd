/*
 * Reports whether a flow should stop. It returns true only for a non-null signal that is already
 * canceled, and logs that case; a null signal is logged and yields false.
 */
package app.dispatch2;

import android.os.CancellationSignal;
import android.util.Log;

public final class CancellationUtil {

    public static boolean checkCanceled(CancellationSignal signal) {
        if (signal != null) {
            if (signal != null && signal.isCanceled()) {
                Log.i("PlayServicesImpl", "the flow has been canceled");
                return true;
            }
        } else {
            Log.i("PlayServicesImpl", "No cancellationSignal found");
        }

        return false;
    }
}
