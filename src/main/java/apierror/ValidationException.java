package apierror;

/**
 * Sign-in refused because the account already exists; payload is kept with the confirmation
 * dialog that the Top screen then shows (TopViewModel.dialogLiveData).
 */
public final class ValidationException extends RuntimeException {
    public final String payload;

    public ValidationException(String payload) {
        this.payload = payload;
    }

    /**
     * Thrown by app.repository.SocialLoginMapper when the signed-in account already has another
     * patient: details holds "username" (the payload, used to register anyway) and "accountType".
     */
    public ValidationException(String message, java.util.Map details) {
        super(message);
        this.payload = (String) details.get("username");
    }
}
