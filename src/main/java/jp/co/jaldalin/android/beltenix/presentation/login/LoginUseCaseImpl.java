/*
 * A single shared instance turns the login input and device details into the string form map that
 * the login request posts. It also passes a fetched payment setting into the application-wide
 * store reached through MyApplication, so the setting outlives this call.
 */
package jp.co.jaldalin.android.beltenix.presentation.login;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import jp.co.jaldalin.android.beltenix.data.entity.MyApplication;
import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentSetting;

public final class LoginUseCaseImpl implements LoginUseCase {

    /**
     * The private constructor keeps this field the only instance.
     */
    public static final LoginUseCaseImpl INSTANCE = new LoginUseCaseImpl();

    private LoginUseCaseImpl(){
    }

    @Override
    public void setPaymentSetting(@NonNull PaymentSetting paymentSetting) {
        MyApplication.Companion.getPaymentSettingStore().setPaymentSetting(paymentSetting);
    }

    @Override
    public HashMap<String, String> getLoginInfoMap(@NonNull AppCompatActivity activity, @NonNull String registToken, @NonNull String birthdayMonth, @NonNull String birthdayDay) {
        Context context = activity.getApplicationContext();

        HashMap<String,String> map = new HashMap<>();
        map.put("regist_token", registToken);

        // Only the first two characters of each birthday field are sent, so "05" stays "05" and
        // "123" becomes "12". A value shorter than two characters throws
        // StringIndexOutOfBoundsException before any request is made.
        map.put("birthday_m", birthdayMonth.substring(0, 2));
        map.put("birthday_d", birthdayDay.substring(0, 2));

        map.put("device_token", "");
        map.put("model_name", MyApplication.Companion.getMyModelName());
        map.put("device_name", Build.USER);
        // A missing FCM token is sent empty, as the splash screen's use case sends it.
        String fcmToken = MyApplication.Companion.getFcmToken();
        map.put("fcm_token", fcmToken == null ? "" : fcmToken);
        map.put("installed_version", MyApplication.Companion.getVersionName(context));
        // The notification setting is sent as "1" when it is enabled and "0" otherwise. It and the
        // version name are both read through the application context taken above.
        String settingFlg = MyApplication.Companion.getNotificationSetting(context) ? "1" : "0";
        map.put("push_notification_service_flg", settingFlg);

        return map;
    }
}
