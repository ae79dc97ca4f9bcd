/*
 * Wraps a QRCodeContract.View so that calling the function forwards its Throwable argument to the
 * view's showError. The name, owner and signature methods describe that target member for Kotlin
 * reflection.
 */
package jp.co.jaldalin.android.beltenix.presentation.qrcode;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to {@link QRCodeContract.View#showError(Throwable)}.
 */
final class ShowErrorFunction extends FunctionReference implements Function1 {
    /**
     * A null throwable is rejected before the call reaches the view.
     */
    public final void invoke(Throwable throwable) {
        if(throwable == null) {
            Intrinsics.checkNotNullParameter(null, "p1");
            throw null;
        }
        ((QRCodeContract.View)this.receiver).showError(throwable);
    }

    ShowErrorFunction(QRCodeContract.View view) {
        // Arity 1 with the view as the bound receiver that invoke casts back and calls.
        super(1, view);
    }

    public final String getName_2() {
        return "showError";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(QRCodeContract.View.class);
    }

    public final String getSignature() {
        return "showError(Ljava/lang/Throwable;)V";
    }

    /**
     * The untyped invoke casts its argument and returns Unit.INSTANCE, a non-null result that
     * satisfies the check in FunctionAction.
     */
    public Object invoke(Object obj) {
        this.invoke((Throwable)obj);
        return Unit.INSTANCE;
    }
}
