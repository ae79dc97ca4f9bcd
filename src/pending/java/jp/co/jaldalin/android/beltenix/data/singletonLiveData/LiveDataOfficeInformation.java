package jp.co.jaldalin.android.beltenix.data.singletonLiveData;

import androidx.lifecycle.m_2;

import jp.co.jaldalin.android.beltenix.data.entity.api.OfficeInformation;

import p9.d_2;

/**
 * Live Data LiveDataOfficeInformation
 */
public final class LiveDataOfficeInformation extends m_2<OfficeInformation> {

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
         * The marker parameter is ignored; this constructor only delegates to the private one.
         */
        public Companion(d_2 marker) {
            this();
        }

        /**
         * Lazily creates the single shared instance on first call and returns that same object
         * afterwards; the check is unsynchronized, so calls are expected from one thread.
         */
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
}
