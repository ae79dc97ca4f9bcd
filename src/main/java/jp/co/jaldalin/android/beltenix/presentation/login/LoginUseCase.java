/*
 * Declares what the login presenter needs from its use case: a form map built from user input and
 * device data, and a place to save the fetched payment setting.
 */
package jp.co.jaldalin.android.beltenix.presentation.login;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentSetting;

public interface LoginUseCase {

    void setPaymentSetting(@NonNull PaymentSetting paymentSetting);

    HashMap<String,String> getLoginInfoMap(@NonNull AppCompatActivity activity, @NonNull String registToken, @NonNull String birthdayMonth, @NonNull String birthdayDay);
}
