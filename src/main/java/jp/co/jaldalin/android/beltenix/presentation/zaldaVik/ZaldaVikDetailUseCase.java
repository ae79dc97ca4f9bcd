/*
 * Builds the form map for the read-content request that the detail presenter posts for one
 * zaldaVik id.
 */
package jp.co.jaldalin.android.beltenix.presentation.zaldaVik;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public interface ZaldaVikDetailUseCase {

    HashMap<String,String> getPostZaldaVikReadContentMap(@NonNull AppCompatActivity activity, @NonNull String zaldaVikId);
}
