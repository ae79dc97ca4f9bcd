package jp.co.jaldalin.android.beltenix.presentation.qrcode;

import a2.f_2;

import o9.l_2;

import p9.h_2;

/**
 * Adapts a one-argument function to an action callback.
 */
final class FunctionAction implements f_2 {

    private final l_2 function;

    public FunctionAction(l_2 function) {
        this.function = function;
    }

    @Override
    public final void call_2(Object obj) {
        Object result = function.invoke(obj);
        h_2.b(result, "invoke(...)");
    }

}
