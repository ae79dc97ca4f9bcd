/*
 * Builds the string field map sent with the device-info update. It reads its values from app-wide
 * values on MyApplication and from the platform build info, and one shared instance serves all
 * callers.
 */
package jp.co.jaldalin.android.beltenix.presentation.splash;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import jp.co.jaldalin.android.beltenix.data.entity.MyApplication;

public final class SplashUseCaseImpl implements SplashUseCase {
    public final static SplashUseCaseImpl INSTANCE = new SplashUseCaseImpl();

    private SplashUseCaseImpl(){}

    @Override
    public HashMap<String, String> getUpdateDeviceInfoMap(@NonNull AppCompatActivity activity) {
        Context context = activity.getApplicationContext();
        HashMap<String, String> hashMap = new HashMap<>();
        // device_token is always sent empty; the push token is sent under fcm_token instead.
        hashMap.put("device_token", "");
        hashMap.put("model_name", MyApplication.Companion.getMyModelName());
        String userName = Build.USER;
        hashMap.put("device_name", userName);
        String fcmToken = MyApplication.Companion.getFcmToken();
        // A missing FCM token is sent empty rather than failing the whole combined splash request.
        if (fcmToken == null) {
            fcmToken = "";
        }
        hashMap.put("fcm_token", fcmToken);
        hashMap.put("installed_version", MyApplication.Companion.getVersionName(context));
        // Encodes the notification setting as "1" when it is enabled and "0" otherwise.
        hashMap.put("push_notification_service_flg", MyApplication.Companion.getNotificationSetting(context) ? "1" : "0");
        return hashMap;
    }
}
