/*
 * A member-free singleton; the private constructor keeps INSTANCE the only instance.
 */
package jp.co.jaldalin.android.beltenix.presentation.zaldaVik;

public final class ZaldaVikListUseCaseImpl implements ZaldaVikListUseCase {

    public static final ZaldaVikListUseCaseImpl INSTANCE = new ZaldaVikListUseCaseImpl();

    private ZaldaVikListUseCaseImpl(){
    }
}
