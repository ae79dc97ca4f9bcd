package apierror;

/** A backend error whose code the app knows and handles. */
public class ApiErrorCodeException extends ApiError {

    public final ApiErrorCode code;

    public ApiErrorCodeException(ApiErrorCode code) {
        // The message is the constant's name, or "null" when code is null.
        super(String.valueOf(code));
        this.code = code;
    }
}
