/*
 * Consumes errors in one of two ways chosen by the type code: 0 discards whatever it receives, and
 * any other code wraps the received Throwable in a MissingErrorHandlerException and passes it to
 * ViewModelHelper.reportError.
 */
package reactive.internal.functions;

import errors.MissingErrorHandlerException;
import helpers.ViewModelHelper;

import app.functional.ObjectConsumer;

public final class EmptyErrorConsumer implements ObjectConsumer {
    public final int type;

    public EmptyErrorConsumer(int type) {
        this.type = type;
    }

    @Override
    public final void accept(Object error) {
        switch (type) {
            case 0: // EMPTY_CONSUMER
                break;
            default: // ERROR_CONSUMER
                Throwable t = (Throwable) error;
                // A null error is replaced by a new NullPointerException as the cause, so the
                // report still carries a Throwable; a non-Throwable input fails the cast first.
                ViewModelHelper.reportError(new MissingErrorHandlerException(
                        "The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | "
                                + t, t != null ? t : new NullPointerException()));
                break;
        }
    }

    @Override
    public final String toString() {
        switch (type) {
            case 0:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }
}
