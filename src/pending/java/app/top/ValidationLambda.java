/*
 * Function1 with two shared instances, FIRST and SECOND, each of which accepts an EmptyRecord,
 * does nothing but reject null, and returns Unit.
 */
package app.top;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import theme.EmptyRecord;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationLambda extends Lambda implements Function1 {
    public static final ValidationLambda FIRST = new ValidationLambda(0);
    public static final ValidationLambda SECOND = new ValidationLambda(1);

    public final int kind;

    public ValidationLambda(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg0) {
        // An argument that is not an EmptyRecord fails this cast; null passes the cast and is then
        // rejected by checkNotNullParameter in either kind.
        EmptyRecord it = ((EmptyRecord) arg0);
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                break;
        }
        return Unit.INSTANCE;
    }
}
