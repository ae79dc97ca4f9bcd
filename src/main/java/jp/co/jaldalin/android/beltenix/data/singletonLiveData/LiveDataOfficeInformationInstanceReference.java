/*
 * Exposes LiveDataOfficeInformation's static instance field as a Kotlin mutable property reference
 * named instance, owned by the Companion class. get() reads the field and set() writes it, so both
 * act on the same singleton that Companion.get() creates.
 */
package jp.co.jaldalin.android.beltenix.data.singletonLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KDeclarationContainer;

/**
 * Property reference to the Companion's instance
 */
final class LiveDataOfficeInformationInstanceReference extends MutablePropertyReference0 {
    LiveDataOfficeInformationInstanceReference(LiveDataOfficeInformation.Companion companion) {
        super(companion);
    }

    @Override
    public Object get() {
        LiveDataOfficeInformation information = LiveDataOfficeInformation.instance;
        // Reading before Companion.get() or set() has filled the field throws Kotlin's
        // uninitialized-property exception instead of returning null.
        if (information == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        return information;
    }

    @Override
    public String getName() {
        return "instance";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LiveDataOfficeInformation.Companion.class);
    }

    @Override
    public String getSignature() {
        return "getInstance()Ljp/co/jaldalin/android/beltenix/data/singletonLiveData/LiveDataOfficeInformation;";
    }

    public void set(Object value) {
        LiveDataOfficeInformation.instance = (LiveDataOfficeInformation) value;
    }
}
