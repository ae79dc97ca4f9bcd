/*
 * An interface with no methods, taken by the list presenter as its use case.
 */
package jp.co.jaldalin.android.beltenix.presentation.zaldaVik;

public interface ZaldaVikListUseCase {
}
