package apierror;

import jp.co.jaldalin.android.beltenix.common.dataclass.ErrorBody;

/**
 * A non-2xx response: the parsed error body (null when the body was not JSON) and the HTTP status.
 */
public class ApiHttpException extends Exception {

    public final ErrorBody errorBody;
    public final int statusCode;

    public ApiHttpException(ErrorBody errorBody, int statusCode) {
        // For example, status 404 with an error body coded x gives "HTTP 404 x". With no parsed
        // body the message is just "HTTP 404".
        super("HTTP " + statusCode + (errorBody != null ? " " + errorBody.getCode() : ""));
        this.errorBody = errorBody;
        this.statusCode = statusCode;
    }

    /** The same error body; the services read it both as errorBody and as body. */
    public ErrorBody getBody() {
        return errorBody;
    }
}
