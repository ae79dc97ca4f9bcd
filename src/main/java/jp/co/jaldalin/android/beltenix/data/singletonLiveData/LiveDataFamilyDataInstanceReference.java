/*
 * Presents the companion's instance property to Kotlin reflection, giving its name, the JVM
 * descriptor of its getter and its owner class, with get and set reading and writing
 * LiveDataFamilyData.instance directly rather than through the lazy get() of the companion.
 */
package jp.co.jaldalin.android.beltenix.data.singletonLiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KDeclarationContainer;

final class LiveDataFamilyDataInstanceReference extends MutablePropertyReference0 {
    public LiveDataFamilyDataInstanceReference(LiveDataFamilyData.Companion companion) {
        super(companion);
    }

    @NotNull
    public String getName() {
        return "instance";
    }

    @NotNull
    public String getSignature() {
        // No-argument getter descriptor returning LiveDataFamilyData.
        return "getInstance()Ljp/co/jaldalin/android/beltenix/data/singletonLiveData/LiveDataFamilyData;";
    }

    @NotNull
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LiveDataFamilyData.Companion.class);
    }

    public Object get() {
        return LiveDataFamilyData.instance;
    }

    public void set(Object value) {
        // Throws ClassCastException for other types; setting null makes the next Companion.get()
        // create a new holder.
        LiveDataFamilyData.instance = (LiveDataFamilyData) value;
    }
}
