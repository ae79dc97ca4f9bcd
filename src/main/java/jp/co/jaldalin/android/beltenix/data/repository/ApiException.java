/*
 * Unchecked exception for API failures; the two-argument form also stores a result code and logs
 * the message at debug level under the tag exception.
 */
package jp.co.jaldalin.android.beltenix.data.repository;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class ApiException extends RuntimeException {

    /**
     * Stays at its default with the one-argument constructor, which HttpResultFunc uses.
     */
    private String resultCode = "";

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String resultCode, String message) {
        super(message);
        if (resultCode == null) {
            Intrinsics.checkNotNullParameter(null, "resultCode");
            throw null;
        } else if (message == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
        } else {
            this.resultCode = resultCode;
            Log.d("exception", "ApiException: " + message);
        }
    }
}
