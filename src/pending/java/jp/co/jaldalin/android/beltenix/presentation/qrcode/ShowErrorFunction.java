package jp.co.jaldalin.android.beltenix.presentation.qrcode;

import g9.p_2;

import o9.l_2;

import p9.f_2;
import p9.h_2;
import p9.u_2;

import t9.d_2;

/**
 * Function reference to {@link QRCodeContract.View#showError(Throwable)}.
 */
final class ShowErrorFunction extends f_2 implements l_2 {
    public final void invoke(Throwable throwable) {
        if(throwable == null) {
            h_2.f("p1");
            throw null;
        }
        ((QRCodeContract.View)this.receiver).showError(throwable);
    }

    ShowErrorFunction(QRCodeContract.View view) {
        super(1, view);
    }

    public final String getName_2() {
        return "showError";
    }

    public final d_2 getOwner() {
        return u_2.a(QRCodeContract.View.class);
    }

    public final String getSignature() {
        return "showError(Ljava/lang/Throwable;)V";
    }

    /**
     * Returns the shared unit value after forwarding, which keeps the non-null check in
     * FunctionAction satisfied.
     */
    public Object invoke(Object obj) {
        this.invoke((Throwable)obj);
        return p_2.a;
    }
}
