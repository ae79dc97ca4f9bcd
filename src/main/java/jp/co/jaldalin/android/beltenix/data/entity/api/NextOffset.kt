package jp.co.jaldalin.android.beltenix.data.entity.api

/**
 * Class for JSON data: 次ページのオフセット (null = 最終ページ)
 */
data class NextOffset(var offset: Int? = null)
