package jp.co.jaldalin.android.beltenix.data.singletonLiveData;

import org.jetbrains.annotations.NotNull;

import p9.PropertyRef;
import p9.Reflections;

import t9.DeclarationOwner;

final class LiveDataAuthInstanceReference extends PropertyRef {
    public LiveDataAuthInstanceReference(LiveDataAuth.Companion companion) {
        super(companion);
    }

    @NotNull
    public String getName() {
        return "instance";
    }

    @NotNull
    public String getSignature() {
        return "getInstance()Ljp/co/jaldalin/android/beltenix/data/singletonLiveData/LiveDataAuth;";
    }

    @NotNull
    public DeclarationOwner getOwner() {
        return Reflections.getOrCreateKotlinClass(LiveDataAuth.Companion.class);
    }

    public Object get() {
        return LiveDataAuth.instance;
    }

    public void set(Object value) {
        LiveDataAuth.instance = (LiveDataAuth) value;
    }
}
