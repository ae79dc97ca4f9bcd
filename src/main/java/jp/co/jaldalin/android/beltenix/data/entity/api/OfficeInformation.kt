/*
 * Holds a clinic information response that Gson maps from JSON, using SerializedName imported
 * under the alias b_2. OfficeInformation groups four optional sections under the keys "Office",
 * "WebConfig", "Contract" and "MdAppConfig". A section missing from the JSON stays null. Every
 * constructor parameter has a default, so absent fields keep those defaults.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * 歯科診療所（クリニック，病院）の情報を表すクラス
 */
data class OfficeInformation(
        @b_2("Office") val office: Office? = null,
        @b_2("WebConfig") val webConfig: WebConfig? = null,
        @b_2("Contract") val contract: Contract? = null,
        @b_2("MdAppConfig") val mdAppConfig: MdAppConfig? = null
) {
    /**
     * 歯科診療所（クリニック，病院）の情報を表すクラス
     */
    data class Office(
            var id: String? = null,
            var name: String? = null,
            var tel: String? = null,
            var address: String? = null,
            @b_2("created_at") var createdAt: String? = null,
            @b_2("hp_url") var hpUrl: String? = null
    )

    /**
     * Web display settings: opening and closed messages, a header, a calendar flag with AM/PM
     * times, seven rest_type values suffixed 0 to 6, and a bdata_url; calFlg is non-null and stays
     * false when absent.
     */
    data class WebConfig(
            @b_2("msg_opens") var msgOpens: String? = null,
            @b_2("msg_closed") var msgClosed: String? = null,
            @b_2("msg_header") var msgHeader: String? = null,
            @b_2("cal_flg") var calFlg: Boolean = false,
            @b_2("cal_am_tm") var calAmTm: String? = null,
            @b_2("cal_pm_tm") var calPmTm: String? = null,
            @b_2("rest_type_w0") var restTypeW0: String? = null,
            @b_2("rest_type_w1") var restTypeW1: String? = null,
            @b_2("rest_type_w2") var restTypeW2: String? = null,
            @b_2("rest_type_w3") var restTypeW3: String? = null,
            @b_2("rest_type_w4") var restTypeW4: String? = null,
            @b_2("rest_type_w5") var restTypeW5: String? = null,
            @b_2("rest_type_w6") var restTypeW6: String? = null,
            @b_2("bdata_url") var bdataUrl: String? = null
    )

    /**
     * regiAppValid is a nullable Boolean, so an absent key gives null rather than false, unlike
     * the non-null flags in WebConfig and MdAppConfig.
     */
    data class Contract(
            @b_2("regi_app_valid") var regiAppValid: Boolean? = null
    )

    /**
     * MdApp向けのコンフィグ情報（患者QRコードの表示設定）
     */
    data class MdAppConfig(
            @b_2("show_patient_qrcode") var showPatientQRCode: Boolean = false
    )
}
