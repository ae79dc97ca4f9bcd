package apierror;

/** A backend error whose code/status pair the app does not handle. */
public class UnknownApiError extends ApiError {

    public UnknownApiError() {
        // Thrown without a message, so getMessage() is null.
        super();
    }
}
