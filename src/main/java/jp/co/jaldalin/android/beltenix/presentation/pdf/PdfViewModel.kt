/*
 * Holds the document URL that PdfActivity posts and PdfScreen observes. It is null until posted.
 */
package jp.co.jaldalin.android.beltenix.presentation.pdf

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel

class PdfViewModel(context: Context) : BaseViewModel(context) {
    val pdfUrl = MutableLiveData<String?>(null)
}
