/*
 * Gives the reservation web view activity the application context and a lookup of the stored
 * office authorization token through the injected use case.
 */
package jp.co.jaldalin.android.beltenix.presentation.webreservationwebview

import android.content.Context
import app.base.BaseViewModel
import app.auth.AuthMethod as TokenType
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import usecase.LocalStore as GetAuthorizationUseCase
import usecase.invoke

@HiltViewModel
class WebReservationWebViewViewModel
    @Inject
    constructor(
        @ApplicationContext val context: Context,
        private val getAuthorizationUseCase: GetAuthorizationUseCase,
    ) : BaseViewModel(context) {
        /**
         * Returns the office authorization token, or null if none is stored.
         */
        fun resolveAuthToken(): String? {
            // Invokes the use case with the office token type; a null result yields null instead
            // of a token.
            return getAuthorizationUseCase(TokenType.OFFICE_TOKEN)?.token
        }
    }
