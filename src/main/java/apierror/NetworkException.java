package apierror;

/** A request failed on the network level. */
public class NetworkException extends ApiError {

    public final NetworkErrorType code;

    public NetworkException(NetworkErrorType code) {
        // The message is the kind's name, for example "TIMEOUT".
        super(String.valueOf(code));
        this.code = code;
    }
}
