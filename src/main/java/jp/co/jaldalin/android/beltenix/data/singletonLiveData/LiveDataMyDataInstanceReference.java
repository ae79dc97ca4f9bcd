/*
 * Describes the companion's instance property for Kotlin reflection, giving its name, getter
 * descriptor and owner class, while get and set reach LiveDataMyData.instance directly and skip
 * the lazy creation done by Companion.get().
 */
package jp.co.jaldalin.android.beltenix.data.singletonLiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KDeclarationContainer;

final class LiveDataMyDataInstanceReference extends MutablePropertyReference0 {
    public LiveDataMyDataInstanceReference(LiveDataMyData.Companion companion) {
        super(companion);
    }

    @NotNull
    public String getName() {
        return "instance";
    }

    @NotNull
    public String getSignature() {
        // Descriptor of the getter: no arguments, returning LiveDataMyData.
        return "getInstance()Ljp/co/jaldalin/android/beltenix/data/singletonLiveData/LiveDataMyData;";
    }

    @NotNull
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LiveDataMyData.Companion.class);
    }

    public Object get() {
        return LiveDataMyData.instance;
    }

    public void set(Object value) {
        // The cast fails for any type other than LiveDataMyData or null; null causes a new holder
        // on the next get().
        LiveDataMyData.instance = (LiveDataMyData) value;
    }
}
