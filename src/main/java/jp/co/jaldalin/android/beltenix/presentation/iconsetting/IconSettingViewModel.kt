/*
 * View model for the icon setting screen, adding nothing to BaseViewModel.
 */
package jp.co.jaldalin.android.beltenix.presentation.iconsetting

import android.content.Context
import app.base.BaseViewModel

class IconSettingViewModel(context: Context) : BaseViewModel(context) {
}
