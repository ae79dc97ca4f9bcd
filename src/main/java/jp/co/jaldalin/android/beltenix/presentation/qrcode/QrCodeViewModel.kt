/*
 * Holds the state of the two-dimensional barcode screen: the persons array it was given, the
 * selected index as LiveData, and the season read once at construction. getSeasonStyle maps that
 * season to a TwelveFieldRecord of colour and drawable resource ids.
 */
package jp.co.jaldalin.android.beltenix.presentation.qrcode

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.core.Seasons.currentSeason
import jp.co.jaldalin.android.beltenix.R
import card.CardItem as Person
import app.prefs.Season
import style.TwelveFieldRecord

/**
 * 2次元バーコード画面の ViewModel
 */
class QrCodeViewModel(
    persons: Array<Person>,
    selectedIndex: Int?,
    context: Context
) : BaseViewModel(context) {

    val selectedIndex = MutableLiveData(0)
    val persons: Array<Person> = persons

    init {
        // Starts at 0 but is overwritten here with the constructor argument, so it holds null when
        // no index was passed.
        this.selectedIndex.value = selectedIndex
    }

    val season: Season = currentSeason()

    /**
     * Autumn, winter and summer each get a drawable; any other season falls to the gray set with a
     * null drawable.
     */
    fun getSeasonStyle(): TwelveFieldRecord =
        when (season) {
            Season.AUTUMN -> TwelveFieldRecord(
                R.color.seasonViewAutumn02,
                R.color.seasonViewAutumn01,
                R.color.gray0,
                R.drawable.half_autumn
            )

            Season.WINTER -> TwelveFieldRecord(
                R.color.seasonViewWinter,
                R.color.seasonViewWinter,
                R.color.gray0,
                R.drawable.half_winter
            )

            Season.SUMMER -> TwelveFieldRecord(
                R.color.seasonViewSummer,
                R.color.seasonViewSummer,
                R.color.gray0,
                R.drawable.half_summer
            )

            else -> TwelveFieldRecord(
                R.color.gray0,
                R.color.gray0,
                R.color.mdPrimaryBackground,
                null
            )
        }
}
