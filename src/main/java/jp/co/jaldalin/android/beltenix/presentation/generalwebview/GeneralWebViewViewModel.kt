/*
 * View model for the web view screen, adding nothing to BaseViewModel.
 */
package jp.co.jaldalin.android.beltenix.presentation.generalwebview

import android.content.Context
import app.base.BaseViewModel

class GeneralWebViewViewModel(context: Context) : BaseViewModel(context) {
}
