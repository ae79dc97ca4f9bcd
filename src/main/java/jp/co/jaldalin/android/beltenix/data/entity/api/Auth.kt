/*
 * Holds an authentication response that Gson fills from JSON. It groups a device token, office
 * details and payment settings into nested classes, and the alias b_2 maps each annotated field to
 * its JSON key.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property defaults to null, so a response that lacks a section leaves that section null.
 */
data class Auth(
    @field:b_2("MdDevice") var mdDevice: MdDevice? = null,
    @field:b_2("Office") var office: Office? = null,
    @field:b_2("PaymentSetting") var paymentSetting: PaymentSetting? = null
) {
    data class MdDevice(
        @field:b_2("auth_token") var authToken: String? = null
    )

    /**
     * Fields without an annotation, such as id, name and tel, take their JSON key from the
     * property name.
     */
    data class Office(
        var id: String? = null,
        var name: String? = null,
        var tel: String? = null,
        @field:b_2("encoded_office_id") var encodedOfficeId: String? = null
    )

    data class PaymentSetting(
        @field:b_2("merchant_id") var merchantId: String? = null,
        @field:b_2("service_id") var serviceId: String? = null,
        @field:b_2("link_hash_key") var linkHashKey: String? = null,
        @field:b_2("sbps_url") var sbpsUrl: String? = null
    )
}
