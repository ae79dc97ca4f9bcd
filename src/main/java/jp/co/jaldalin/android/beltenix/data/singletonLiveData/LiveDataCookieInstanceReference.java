/*
 * Exposes the companion's instance property to Kotlin reflection, reporting its name, getter
 * descriptor and owner class, while get and set access LiveDataCookie.instance directly and never
 * create a holder.
 */
package jp.co.jaldalin.android.beltenix.data.singletonLiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KDeclarationContainer;

final class LiveDataCookieInstanceReference extends MutablePropertyReference0 {
    public LiveDataCookieInstanceReference(LiveDataCookie.Companion companion) {
        super(companion);
    }

    @NotNull
    public String getName() {
        return "instance";
    }

    @NotNull
    public String getSignature() {
        // Getter descriptor for the property: no parameters, returning LiveDataCookie.
        return "getInstance()Ljp/co/jaldalin/android/beltenix/data/singletonLiveData/LiveDataCookie;";
    }

    @NotNull
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LiveDataCookie.Companion.class);
    }

    public Object get() {
        return LiveDataCookie.instance;
    }

    public void set(Object value) {
        // Anything other than a LiveDataCookie or null fails the cast; null leads the next get()
        // to create a new holder.
        LiveDataCookie.instance = (LiveDataCookie) value;
    }
}
