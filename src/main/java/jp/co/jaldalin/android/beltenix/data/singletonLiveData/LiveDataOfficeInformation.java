/*
 * Holds one process-wide LiveData of office information, created lazily on the first get() through
 * the nested Companion, which fills the package-visible static instance field. The outer static
 * get() forwards to that same Companion, so both entry points return the same object.
 */
package jp.co.jaldalin.android.beltenix.data.singletonLiveData;

import androidx.lifecycle.MutableLiveData;

import jp.co.jaldalin.android.beltenix.data.entity.api.OfficeInformation;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Live Data LiveDataOfficeInformation
 */
public final class LiveDataOfficeInformation extends MutableLiveData<OfficeInformation> {

    public static final Companion Companion = new Companion(null);

    /**
     * Live Data for UI
     */
    static LiveDataOfficeInformation instance;

    /**
     * ライブデータのインスタンスを取得する。
     */
    public static final class Companion{
        private Companion(){}

        /**
         * The marker argument is ignored; this constructor only delegates to the private one so
         * the static Companion field can be built with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final LiveDataOfficeInformation get() {
            if (instance == null){
                instance = new LiveDataOfficeInformation();
            }else{
                //NOP
            }
            return instance;
        }
    }

    ;

    /** Kotlin callers reach the companion's get() as a static call. */
    public static LiveDataOfficeInformation get() {
        return Companion.get();
    }

}
