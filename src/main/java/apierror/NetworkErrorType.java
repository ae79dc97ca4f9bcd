package apierror;

/** Why a request did not reach the backend (TIMEOUT first: screens switch on the ordinal). */
public enum NetworkErrorType {
    TIMEOUT,
    NOT_FOUND_HOST,
    LOST_CONNECTION,
    /**
     * BaseViewModel.toDialogContent shows every kind except TIMEOUT with the same
     * communication-failed dialog.
     */
    UNKNOWN
}
