package jp.co.jaldalin.android.beltenix.data.singletonLiveData;

import org.jetbrains.annotations.NotNull;

import p9.PropertyRef;
import p9.Reflections;

import t9.DeclarationOwner;

final class LiveDataCookieInstanceReference extends PropertyRef {
    public LiveDataCookieInstanceReference(LiveDataCookie.Companion companion) {
        super(companion);
    }

    @NotNull
    public String getName() {
        return "instance";
    }

    @NotNull
    public String getSignature() {
        return "getInstance()Ljp/co/jaldalin/android/beltenix/data/singletonLiveData/LiveDataCookie;";
    }

    @NotNull
    public DeclarationOwner getOwner() {
        return Reflections.getOrCreateKotlinClass(LiveDataCookie.Companion.class);
    }

    public Object get() {
        return LiveDataCookie.instance;
    }

    public void set(Object value) {
        LiveDataCookie.instance = (LiveDataCookie) value;
    }
}
