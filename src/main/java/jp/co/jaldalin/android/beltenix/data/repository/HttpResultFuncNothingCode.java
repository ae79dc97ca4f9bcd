/*
 * Variant of HttpResultFunc that skips the response-code check: a Base with any code still posts
 * its Cookie and returns its data, and only a null Base or null data throws.
 */
package jp.co.jaldalin.android.beltenix.data.repository;

import jp.co.jaldalin.android.beltenix.data.entity.api.Base;

import kotlin.jvm.internal.Intrinsics;

public final class HttpResultFuncNothingCode<T> extends HttpResultFunc<T> {
    @Override // jp.co.jaldalin.android.beltenix.data.repository.HttpResultFunc
    public T call(Base<T> base) {
        if (base == null) {
            Intrinsics.checkNotNullParameter(null, "httpResult");
            throw null;
        }
        updateLiveDataCookie(base);
        T data = base.getData();
        if (data != null) {
            return data;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public HttpResultFuncNothingCode(androidx.appcompat.app.AppCompatActivity activity) {
        super(activity);
    }
}
