/*
 * RxJava mapper that carries a social login result alongside another stream's value.
 */
package app.compose.top;

import java.util.Optional;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.auth.SocialLoginResult;

public final class TopLoginResultMapper implements io.reactivex.rxjava3.functions.Function {
    public final int classId;
    public final SocialLoginResult loginResult;

    public TopLoginResultMapper(SocialLoginResult socialLoginResult, int i) {
        this.classId = i;
        this.loginResult = socialLoginResult;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.classId) {
            // Id 0 pairs an Optional with the login result, giving the Pair that
            // TopSubscriptionCallback's default branch reads. Any other id replaces a Unit with
            // the login result itself.
            case 0:
                Intrinsics.checkNotNullParameter((Optional) obj, "it");
                return new Pair(obj, this.loginResult);
            default:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                return this.loginResult;
        }
    }
}
