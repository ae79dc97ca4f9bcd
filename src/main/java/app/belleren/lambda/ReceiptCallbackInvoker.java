/*
 * Adapts a one-argument callback into a no-argument action by passing it the captured payment when
 * invoked. Every branch of both nested switches makes the same call, so the variant does not
 * change the outcome. The result is always Unit.
 */
package app.belleren.lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.model.OfficeHistoryPayment;

public final class ReceiptCallbackInvoker extends Lambda implements Function0 {
    public final Function1 callback;
    public final OfficeHistoryPayment payment;
    public final int variant;

    public ReceiptCallbackInvoker(Function1 function1, OfficeHistoryPayment officeHistoryPayment, int i) {
        super(0);
        this.variant = i;
        this.callback = function1;
        // The payment is passed to the callback unchanged, even when null.
        this.payment = officeHistoryPayment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                switch (this.variant) {
                    case 0:
                        this.callback.invoke(this.payment);
                        break;
                    default:
                        this.callback.invoke(this.payment);
                        break;
                }
                break;
            default:
                switch (this.variant) {
                    case 0:
                        this.callback.invoke(this.payment);
                        break;
                    default:
                        this.callback.invoke(this.payment);
                        break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
