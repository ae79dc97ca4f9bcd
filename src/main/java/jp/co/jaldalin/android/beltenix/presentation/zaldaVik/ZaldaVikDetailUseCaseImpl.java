/*
 * A single shared instance, kept unique by the private constructor, builds a fresh map on each
 * call for the read-content request.
 */
package jp.co.jaldalin.android.beltenix.presentation.zaldaVik;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public final class ZaldaVikDetailUseCaseImpl implements ZaldaVikDetailUseCase {

    public static final ZaldaVikDetailUseCaseImpl INSTANCE = new ZaldaVikDetailUseCaseImpl();

    private ZaldaVikDetailUseCaseImpl(){
    }

    @Override
    public HashMap<String, String> getPostZaldaVikReadContentMap(@NonNull AppCompatActivity activity, @NonNull String zaldaVikId) {
        HashMap<String,String> map = new HashMap<>();
        // The map holds only this one key, taken from zaldaVikId.
        map.put("shared_medical_box_id", zaldaVikId);

        return map;
    }
}
