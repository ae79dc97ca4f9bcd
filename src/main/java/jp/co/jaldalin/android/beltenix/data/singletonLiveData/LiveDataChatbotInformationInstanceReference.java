/*
 * Gives Kotlin reflection a view of the companion's instance property: its name, getter signature
 * and owning class, plus get and set that read and write LiveDataChatbotInformation.instance as a
 * raw static field, without the create-on-first-use step of Companion.get().
 */
package jp.co.jaldalin.android.beltenix.data.singletonLiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KDeclarationContainer;

final class LiveDataChatbotInformationInstanceReference extends MutablePropertyReference0 {
    public LiveDataChatbotInformationInstanceReference(LiveDataChatbotInformation.Companion companion) {
        // The companion is passed as the bound receiver of the property reference.
        super(companion);
    }

    @NotNull
    public String getName() {
        return "instance";
    }

    @NotNull
    public String getSignature() {
        return "getInstance()Ljp/co/jaldalin/android/beltenix/data/singletonLiveData/LiveDataChatbotInformation;";
    }

    @NotNull
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LiveDataChatbotInformation.Companion.class);
    }

    public Object get() {
        return LiveDataChatbotInformation.instance;
    }

    public void set(Object value) {
        // Casting rejects any other type with ClassCastException; assigning null forces a new
        // holder on the next get().
        LiveDataChatbotInformation.instance = (LiveDataChatbotInformation) value;
    }
}
