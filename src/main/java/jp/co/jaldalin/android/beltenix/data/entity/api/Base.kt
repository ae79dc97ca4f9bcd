/*
 * Wraps an API payload of type T together with its result code and the response cookies.
 */
package jp.co.jaldalin.android.beltenix.data.entity.api

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b_2

data class Base<T>(
    var code: String? = null,
    var data: T? = null,
    @field:b_2("cookies") var cookie: Cookie? = null
) : Serializable
