package jp.co.jaldalin.android.beltenix.data.singletonLiveData;

import org.jetbrains.annotations.NotNull;

import p9.PropertyRef;
import p9.Reflections;

import t9.DeclarationOwner;

final class LiveDataChatbotInformationInstanceReference extends PropertyRef {
    public LiveDataChatbotInformationInstanceReference(LiveDataChatbotInformation.Companion companion) {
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
    public DeclarationOwner getOwner() {
        return Reflections.getOrCreateKotlinClass(LiveDataChatbotInformation.Companion.class);
    }

    public Object get() {
        return LiveDataChatbotInformation.instance;
    }

    public void set(Object value) {
        LiveDataChatbotInformation.instance = (LiveDataChatbotInformation) value;
    }
}
