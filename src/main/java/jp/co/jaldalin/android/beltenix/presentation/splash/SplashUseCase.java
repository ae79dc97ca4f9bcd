/*
 * Declares how the splash presenter gets the string fields for the device-info update request.
 */
package jp.co.jaldalin.android.beltenix.presentation.splash;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public interface SplashUseCase {
    HashMap<String, String> getUpdateDeviceInfoMap(@NonNull AppCompatActivity activity);
}
