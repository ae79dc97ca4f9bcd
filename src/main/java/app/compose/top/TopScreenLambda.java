/*
 * Turns a picked image into a launch of the icon settings screen. For kind 0, invoke reads an
 * integer and a Uri, builds an Intent for IconSettingActivity and starts it through the activity's
 * launcher. Any other kind returns Unit without doing anything.
 */
package app.compose.top;

import android.content.Intent;
import android.net.Uri;

import jp.co.jaldalin.android.beltenix.presentation.iconsetting.IconSettingActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.navigation.IntentKey;

/**
 * Kind 0 opens icon settings for a picked image; other kinds compose parts of the top screen.
 * (The program's kind 0, the icon of a Top card; the composing kinds wait under src/pending/java.)
 */
public final class TopScreenLambda extends Lambda implements Function2 {

    public final int kind;
    public final TopActivity activity;

    public TopScreenLambda(TopActivity activity, int kind) {
        super(2);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit result = Unit.INSTANCE;
        switch (kind) {
            case 0 :
                // The first argument must be a Number and the second a non-null Uri; a null Uri
                // fails the parameter check before any Intent is built.
                int patient = ((Number) first).intValue();
                Uri uri = (Uri) second;
                Intrinsics.checkNotNullParameter(uri, "uri");
                int defaultFlag = TopActivity.DEFAULT_FLAG;
                TopActivity activity = this.activity;
                activity.getClass();
                Intent intent = new Intent(activity.getBaseContext(), IconSettingActivity.class);
                IntentKey[] keys = IntentKey.values();
                // The extras use the literal keys URL, which holds the Uri as a string, and
                // PATIENT, which holds the integer; a receiver reading them has to use these same
                // keys.
                intent.putExtra("URL", uri.toString());
                intent.putExtra("PATIENT", patient);
                activity.launcher.launch(intent);
                return result;
        }
        return result;
    }
}
