package jp.co.jaldalin.android.beltenix.data.repository;

import jp.co.jaldalin.android.beltenix.data.entity.api.Base;

import p9.h_2;

/**
 * Skips the success-code check, so error codes pass and only the cookie update and non-null data
 * are enforced.
 */
public final class HttpResultFuncNothingCode<T> extends HttpResultFunc<T> {
    @Override // jp.co.jaldalin.android.beltenix.data.repository.HttpResultFunc
    public T call(Base<T> base) {
        if (base == null) {
            h_2.f("httpResult");
            throw null;
        }
        // Cookie is still updated whatever the response code.
        updateLiveDataCookie(base);
        T data = base.getData();
        if (data != null) {
            return data;
        }
        h_2.e();
        throw null;
    }

    public HttpResultFuncNothingCode(e.h_2 activity) {
        super(activity);
    }
}
