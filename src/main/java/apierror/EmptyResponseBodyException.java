package apierror;

/** A 2xx response to a typed request came without a body. */
public class EmptyResponseBodyException extends ApiError {

    /**
     * Carries no message; callers tell this case apart by its type.
     */
    public EmptyResponseBodyException() {
        super();
    }
}
