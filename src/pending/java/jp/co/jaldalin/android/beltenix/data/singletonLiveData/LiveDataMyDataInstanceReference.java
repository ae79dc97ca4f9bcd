package jp.co.jaldalin.android.beltenix.data.singletonLiveData;

import org.jetbrains.annotations.NotNull;

import p9.PropertyRef;
import p9.Reflections;

import t9.DeclarationOwner;

final class LiveDataMyDataInstanceReference extends PropertyRef {
    public LiveDataMyDataInstanceReference(LiveDataMyData.Companion companion) {
        super(companion);
    }

    @NotNull
    public String getName() {
        return "instance";
    }

    @NotNull
    public String getSignature() {
        return "getInstance()Ljp/co/jaldalin/android/beltenix/data/singletonLiveData/LiveDataMyData;";
    }

    @NotNull
    public DeclarationOwner getOwner() {
        return Reflections.getOrCreateKotlinClass(LiveDataMyData.Companion.class);
    }

    public Object get() {
        return LiveDataMyData.instance;
    }

    public void set(Object value) {
        LiveDataMyData.instance = (LiveDataMyData) value;
    }
}
