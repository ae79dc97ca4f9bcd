package apierror;

/** Login is locked after repeated failures; lockRemainingMinutes comes from the error detail. */
public class PasscodeLockedLoginException extends ApiError {

    public final int lockRemainingMinutes;

    public PasscodeLockedLoginException(int lockRemainingMinutes) {
        // For example, 5 gives the message "locked for 5 minutes".
        super("locked for " + lockRemainingMinutes + " minutes");
        this.lockRemainingMinutes = lockRemainingMinutes;
    }
}
