/*
 * Builds a no-argument callback bound to an AboutModelChangeActivity that, when invoked, either
 * starts the sign-in screen through the activity's signInLauncher or closes the activity, as
 * chosen by the tag fixed at construction.
 */
package beltenix.aboutmodelchange.lambda;

import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import jp.co.jaldalin.android.beltenix.presentation.aboutmodelchange.AboutModelChangeActivity;
import jp.co.jaldalin.android.beltenix.presentation.signinwithapple.SignInWithAppleActivity;

import kotlin.jvm.internal.Lambda;

/**
 * Only whether the tag is 0 matters. Tag 0 launches SignInWithAppleActivity through
 * signInLauncher, and any other tag finishes the activity.
 */
public final class SignInLambda extends Lambda implements Function0 {
    public final int tag;
    public final AboutModelChangeActivity activity;

    public SignInLambda(AboutModelChangeActivity activity, int tag) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.tag = tag;
        this.activity = activity;
    }

    @Override // Function0
    public final Object invoke() {
        // Both outer branches hold the same inner switch, so the outer switch never changes which
        // action runs.
        switch (this.tag) {
            case 0:
                switch (this.tag) {
                    case 0:
                        // A new Intent is built on every call, targeting SignInWithAppleActivity
                        // with the activity as its context.
                        this.activity.signInLauncher.launch(new Intent(this.activity, SignInWithAppleActivity.class));
                        break;
                    default:
                        this.activity.finish();
                        break;
                }
                // Always returns Unit.INSTANCE, whichever action ran.
                return Unit.INSTANCE;
            default:
                switch (this.tag) {
                    case 0:
                        this.activity.signInLauncher.launch(new Intent(this.activity, SignInWithAppleActivity.class));
                        break;
                    default:
                        this.activity.finish();
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
