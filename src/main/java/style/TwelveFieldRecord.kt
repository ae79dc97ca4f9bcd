package style

/**
 * How the my-QR-code screen dresses for the current season (QrCodeViewModel.getSeasonStyle): the
 * two colours of the card's band, top [startColor] to bottom [endColor], the screen's
 * [backgroundColor], and the seasonal picture drawn over the lower half ([image], none out of season).
 */
data class TwelveFieldRecord(
    val startColor: Int,
    val endColor: Int,
    val backgroundColor: Int,
    val image: Int?,
)
