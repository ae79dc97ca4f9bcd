/*
 * A zero-argument callback that does nothing and returns Unit; the shared INSTANCE lets callers
 * pass a no-op without allocating one.
 */
package login.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class EmptyLoginAction extends Lambda implements Function0 {
    public static final EmptyLoginAction INSTANCE = new EmptyLoginAction(0);

    public EmptyLoginAction(int i) {
        super(i);
    }

    @Override // Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
