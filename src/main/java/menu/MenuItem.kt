package menu

import jp.co.jaldalin.android.beltenix.R

/**
 * The rows of Top's other menu (my-page tab, TopActivity.ReservationMenu), in the order they are
 * shown; a tap runs app.dispatch.IntegerWrapper tag 13, which switches on the ordinal: 0 model
 * change, 1 reload, 2 terms, 3 privacy policy, 4 FAQ.
 */
enum class MenuItem(val title: Int) {
    /**
     * Keep this order: the ordinals 0 to 4 select each row's action.
     */
    MODEL_CHANGE(R.string.about_model_change),
    RELOAD(R.string.update),
    TERMS_OF_SERVICE(R.string.terms_of_service),
    PRIVACY_POLICY(R.string.privacy_policy),
    FAQ(R.string.faq_list_title),
}
