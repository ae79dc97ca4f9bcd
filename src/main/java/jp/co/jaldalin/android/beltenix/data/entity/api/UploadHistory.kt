package jp.co.jaldalin.android.beltenix.data.entity.api

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Class for JSON data: メディカルボックス送信履歴
 */
data class UploadHistory(
    var id: String? = null,
    @SerializedName("patient_name") var patientName: String? = null,
    var comment: String? = null,
    @SerializedName("content_type") var contentType: Int = 0,
    @SerializedName("content_url") var contentUrl: String? = null,
    @SerializedName("thumbnail_url") var thumbnailUrl: String? = null,
    @SerializedName("created_at") var createdAt: String? = null
) : Serializable
