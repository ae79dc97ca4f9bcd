package exceptions;

import kotlin.NoWhenBranchMatchedException;

/** Thrown where a `when` over a closed set meets a value it does not list (R8 outline; the int is its site id). */
public class UnmatchedBranchException extends NoWhenBranchMatchedException {

    /**
     * The site id is not passed on. The exception carries no message.
     */
    public UnmatchedBranchException(int site) {
        super();
    }
}
