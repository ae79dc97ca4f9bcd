/*
 * Gathers the device details for a device update into a string map, reading the stored push token,
 * the model and version, and the notification setting.
 */
package jp.co.jaldalin.android.beltenix.presentation.firebase;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.HashMap;

import jp.co.jaldalin.android.beltenix.data.entity.MyApplication;

/**
 * Builds the device update sent when the push token changes, as the splash screen's use case does,
 * from the service's context.
 */
public final class MyFirebaseMessagingUseCaseImpl {
    /**
     * Holds no state, so the single shared instance serves every caller.
     */
    public final static MyFirebaseMessagingUseCaseImpl INSTANCE = new MyFirebaseMessagingUseCaseImpl();

    private MyFirebaseMessagingUseCaseImpl() {
    }

    /**
     * A new map is built on each call, so it always holds the latest stored token and setting.
     */
    public HashMap<String, String> getUpdateDeviceInfoMap(@NonNull Context context) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("device_token", "");
        hashMap.put("model_name", MyApplication.Companion.getMyModelName());
        hashMap.put("device_name", Build.USER);
        // Holds whatever setRefreshedToken last stored, so the token has to be saved before this
        // map is built.
        hashMap.put("fcm_token", MyApplication.Companion.getFcmToken());
        hashMap.put("installed_version", MyApplication.Companion.getVersionName(context));
        // The boolean setting becomes the text "1" when notifications are on and "0" when they are
        // off.
        hashMap.put("push_notification_service_flg", MyApplication.Companion.getNotificationSetting(context) ? "1" : "0");
        return hashMap;
    }
}
