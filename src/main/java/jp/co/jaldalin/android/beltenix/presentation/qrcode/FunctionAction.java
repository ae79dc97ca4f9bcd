/*
 * Lets a Kotlin Function1 serve as an RxJava Action1, such as the error callback in
 * CheckinPresenter.
 */
package jp.co.jaldalin.android.beltenix.presentation.qrcode;

import rx.functions.Action1;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a one-argument function to an action callback.
 */
final class FunctionAction implements Action1 {

    private final Function1 function;

    public FunctionAction(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object obj) {
        // The function's return value is discarded after a non-null check. ShowErrorFunction
        // returns Unit.INSTANCE, so that check passes.
        Object result = function.invoke(obj);
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }

}
