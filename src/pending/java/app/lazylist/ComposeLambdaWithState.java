/*
 * Stores the arguments of one composable call in a Function2 object, in the same shape as
 * ComposeLambda but with four object slots (owner, first, second, third) and two ints (count,
 * flags). invoke unboxes the changed number and calls render. render switches on kind, casts the
 * slots and forwards them together with the composer. Kinds 0 to 5 have their own branches. The
 * constructor that fixes kind 6 relies on the default branch, which every other kind value also
 * reaches.
 */
package app.lazylist;

import app.button.style.ButtonShape;
import app.core.LazyComposablesKt;
import app.core.UiHelpers2;
import app.login.SocialLoginProvider;
import app.ui3.ComposeUtilsKt;
import app.lambdas.l_2;
import app.lambdas.q_2;
import app.lambdas.v_2;
import app.lambdas.w_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.Pair;
import w1.a1_2;
import w1.h0_2;
import w1.p5_2;
import w1.x1_2;
import w1.x3_2;
import androidx.compose.runtime.Composer;

public final class ComposeLambdaWithState extends Lambda implements Function2 {
    /**
     * Fixed to 3, 4 or 6 by three of the constructors, and chosen by the caller in the general
     * one.
     */
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int count;
    public final int flags;

    /**
     * Fixes kind 3. That branch casts owner to v_2, first to Function0, second to w_2 and third to
     * Function2, which matches the declared types.
     */
    public ComposeLambdaWithState(v_2 ownerArg, Function0 firstArg, w_2 secondArg, Function2 thirdArg, int countArg, int flagsArg) {
        super(2);
        this.kind = 3;
        this.owner = ownerArg;
        this.first = firstArg;
        this.second = secondArg;
        this.third = thirdArg;
        this.count = countArg;
        this.flags = flagsArg;
    }

    /**
     * Takes first before owner, the reverse of the field order. Only the kind chosen by the caller
     * decides how the four Object slots are cast later.
     */
    public ComposeLambdaWithState(Object firstArg, Object ownerArg, Object secondArg, Object thirdArg, int countArg, int flagsArg, int kindArg) {
        super(2);
        this.kind = kindArg;
        this.first = firstArg;
        this.owner = ownerArg;
        this.second = secondArg;
        this.third = thirdArg;
        this.count = countArg;
        this.flags = flagsArg;
    }

    /**
     * Fixes kind 4. The Function0 goes into first, although it is the last object the kind 4 call
     * receives.
     */
    public ComposeLambdaWithState(String ownerArg, ButtonShape secondArg, SocialLoginProvider thirdArg, Function0 firstArg, int countArg, int flagsArg) {
        super(2);
        this.kind = 4;
        this.owner = ownerArg;
        this.second = secondArg;
        this.third = thirdArg;
        this.first = firstArg;
        this.count = countArg;
        this.flags = flagsArg;
    }

    /**
     * Fixes kind 6, which has no case of its own and so runs the default branch. There count is
     * passed as the call's third argument without being changed.
     */
    public ComposeLambdaWithState(Modifier ownerArg, String firstArg, int countArg, String secondArg, Function1 thirdArg, int flagsArg) {
        super(2);
        this.kind = 6;
        this.owner = ownerArg;
        this.first = firstArg;
        this.count = countArg;
        this.second = secondArg;
        this.third = thirdArg;
        this.flags = flagsArg;
    }

    /**
     * As in ComposeLambda, the changed argument is not read, and the flags come from the count or
     * flags field.
     */
    public final void render(Composer composer, int changed) {
        int count = this.count;
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object owner = this.owner;
        // Kinds 0 to 5 pass count | 1 through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags and add flags as a trailing argument. The
        // default branch instead passes flags | 1 and hands count over as an ordinary argument.
        switch (kind) {
            case 0:
                // Example: with count 6 and flags 2, kind 0 gets updateChangedFlags(7) followed by
                // 2. The default branch with the same fields gets updateChangedFlags(3), with 6 as
                // its third argument.
                LazyComposablesKt.a((Function0) first, (Modifier) owner, (ArrayBuilderBase) second, (Function2) third, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(count | 1), this.flags);
                return;
            case 1:
                h0_2.b((Function0) first, (Modifier) owner, (q_2) second, (Function2) third, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(count | 1), this.flags);
                return;
            case 2:
                x1_2.a((a1_2) first, (x3_2) owner, (p5_2) second, (Function2) third, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(count | 1), this.flags);
                return;
            case 3:
                l_2.a((v_2) owner, (Function0) first, (w_2) second, (Function2) third, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(count | 1), this.flags);
                return;
            case 4:
                ComposeUtilsKt.q((String) owner, (ButtonShape) second, (SocialLoginProvider) third, (Function0) first, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(count | 1), this.flags);
                return;
            case 5:
                // For kind 5 all four slots must hold Pair objects, in the order first, owner,
                // second, third.
                UiHelpers2.l((Pair) first, (Pair) owner, (Pair) second, (Pair) third, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(count | 1), this.flags);
                return;
            default:
                ComposeUtilsKt.r((Modifier) owner, (String) first, count, (String) second, (Function1) third, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
        }
    }

    /**
     * Every kind takes the same path. composer must be a Composer and changed a Number, and the
     * result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // A changed value that is not a Number throws ClassCastException before render runs,
        // whatever the kind.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 1:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 2:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 3:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 4:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 5:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            default:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
        }
    }
}
