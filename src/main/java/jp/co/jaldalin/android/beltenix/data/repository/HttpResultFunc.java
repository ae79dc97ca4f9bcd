/*
 * Rx Func1 that unwraps a Base response: codes other than three success values raise ApiException,
 * a returned Cookie is posted to the LiveDataCookie singleton, and the data is returned, which
 * must be non-null. The cookie is posted before the data check, so a success response with null
 * data still updates it.
 */
package jp.co.jaldalin.android.beltenix.data.repository;

import androidx.appcompat.app.AppCompatActivity;

import rx.functions.Func1;

import java.lang.ref.WeakReference;

import jp.co.jaldalin.android.beltenix.data.entity.api.Base;
import jp.co.jaldalin.android.beltenix.data.entity.api.Cookie;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataCookie;

import kotlin.text.StringsKt;

public class HttpResultFunc<T> implements Func1<Base<T>, T> {

    /**
     * Held weakly so that the function never keeps the activity alive; it stays null for the
     * no-argument constructor.
     */
    private WeakReference<AppCompatActivity> activityWeakReference;

    public T call(Base<T> base) {
        if (base == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "httpResult");
            throw null;
        } else if (!StringsKt.equals(base.getCode(), "already_authorized", false) && !StringsKt.equals(base.getCode(), "auth_success", false) && !StringsKt.equals(base.getCode(), "api_success", false)) {
            throw new ApiException(base.getCode());
        } else {
            updateLiveDataCookie(base);
            T data = base.getData();
            if (data != null) {
                return data;
            }
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
    }

    public final void updateLiveDataCookie(Base<T> base) {
        if (base == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "httpResult");
            throw null;
        }
        Cookie cookie = base.getCookie();
        if (cookie != null) {
            LiveDataCookie.Companion.get().postValue(cookie);
        }
    }

    public HttpResultFunc(AppCompatActivity activity) {
        if (activity != null) {
            this.activityWeakReference = new WeakReference<>(activity);
        }
    }

    /** Without an activity (the Kotlin default argument). */
    public HttpResultFunc() {
        this(null);
    }
}
