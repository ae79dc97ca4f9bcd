package apierror;

/** The backend returned an account type the app does not know. */
public class UnknownAccountTypeError extends ApiError {

    public UnknownAccountTypeError() {
        // No message is set, so getMessage() returns null.
        super();
    }
}
