package jp.co.jaldalin.android.beltenix.data.singletonLiveData;

import org.jetbrains.annotations.NotNull;

import p9.PropertyRef;
import p9.Reflections;

import t9.DeclarationOwner;

final class LiveDataFamilyDataInstanceReference extends PropertyRef {
    public LiveDataFamilyDataInstanceReference(LiveDataFamilyData.Companion companion) {
        super(companion);
    }

    @NotNull
    public String getName() {
        return "instance";
    }

    @NotNull
    public String getSignature() {
        return "getInstance()Ljp/co/jaldalin/android/beltenix/data/singletonLiveData/LiveDataFamilyData;";
    }

    @NotNull
    public DeclarationOwner getOwner() {
        return Reflections.getOrCreateKotlinClass(LiveDataFamilyData.Companion.class);
    }

    public Object get() {
        return LiveDataFamilyData.instance;
    }

    public void set(Object value) {
        LiveDataFamilyData.instance = (LiveDataFamilyData) value;
    }
}
