package registry;

import app.activity.BackNavigationCallback;
import app.activity.InjectingActivity;
import apierror.ApiErrorCode;
import apierror.ApiErrorCodeException;
import io.reactivex.rxjava3.core.Single;

/**
 * Small helpers that R8 outlined from the app's code: a toString ending and the Single that a
 * repository returns when no token is stored (no request is sent).
 */
public final class ComponentRegistry {

    private ComponentRegistry() {
    }

    /**
     * Appends the value and then the closing char, and returns the whole builder's text; e.g.
     * "Foo(a=" with 1 and ')' gives "Foo(a=1)".
     */
    public static String appendValueAndClose(StringBuilder sb, Object value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    /** The request needs a stored token and there is none. */
    public static Single unauthorized() {
        return Single.error(new ApiErrorCodeException(ApiErrorCode.INVALID_TOKEN));
    }

    /** Injects the activity's members once its context is available. */
    public static void register(InjectingActivity activity, int index) {
        activity.addOnContextAvailableListener(new BackNavigationCallback(activity, index));
    }

    /**
     * Same as unauthorized(): subscribers get an INVALID_TOKEN error, not an empty result.
     */
    public static Single empty() {
        return unauthorized();
    }
}
