/*
 * Describes the companion's instance property for Kotlin reflection, with get and set working
 * directly on the static LiveDataAuth.instance field and skipping the lazy creation in
 * Companion.get().
 */
package jp.co.jaldalin.android.beltenix.data.singletonLiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KDeclarationContainer;

final class LiveDataAuthInstanceReference extends MutablePropertyReference0 {
    public LiveDataAuthInstanceReference(LiveDataAuth.Companion companion) {
        super(companion);
    }

    @NotNull
    public String getName() {
        return "instance";
    }

    @NotNull
    public String getSignature() {
        // JVM descriptor of the property's getter: it takes no arguments and returns LiveDataAuth.
        return "getInstance()Ljp/co/jaldalin/android/beltenix/data/singletonLiveData/LiveDataAuth;";
    }

    @NotNull
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LiveDataAuth.Companion.class);
    }

    public Object get() {
        return LiveDataAuth.instance;
    }

    /**
     * The cast throws ClassCastException for anything other than a LiveDataAuth or null; storing
     * null makes the next Companion.get() build a fresh holder.
     */
    public void set(Object value) {
        LiveDataAuth.instance = (LiveDataAuth) value;
    }
}
