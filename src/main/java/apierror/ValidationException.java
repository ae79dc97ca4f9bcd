package apierror;

/**
 * Sign-in refused because the account already exists; payload is kept with the confirmation
 * dialog that the Top screen then shows (TopViewModel.dialogLiveData).
 */
public final class ValidationException extends RuntimeException {
    public final Object payload;

    public ValidationException(String payload) {
        // This form sets no message, and payload is a String rather than a Map, so check its type
        // before casting.
        this.payload = payload;
    }

    /**
     * Thrown by app.repository.SocialLoginMapper when the signed-in account already has another
     * patient: details ("username", "accountType") is the payload, which the confirmed dialog's
     * force-create (app.handlers.ActionHandler 24) reads to register anyway.
     */
    public ValidationException(String message, java.util.Map details) {
        super(message);
        this.payload = details;
    }
}
