package apierror;

/** Base of the errors the backend layer reports to the screens. */
public class ApiError extends Exception {

    /**
     * Built without a message, so getMessage() returns null.
     */
    public ApiError() {
        super();
    }

    public ApiError(String message) {
        super(message);
    }
}
