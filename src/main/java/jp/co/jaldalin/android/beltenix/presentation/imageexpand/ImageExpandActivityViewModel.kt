/*
 * View model for the image screen; it adds nothing to BaseViewModel.
 */
package jp.co.jaldalin.android.beltenix.presentation.imageexpand

import android.content.Context
import app.base.BaseViewModel

class ImageExpandActivityViewModel(context: Context) : BaseViewModel(context) {

}
