/*
 * A coroutine body that starts a BackgroundLoadTask with the context, request code and cropped
 * photo state it captured. invokeSuspend first rethrows any failure in its incoming result. It
 * then hands the new task to launchCoroutineWithMode, together with a scope built by
 * CompositeRecord.createScope from j0_2.a.
 */
package app.photo;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.core.CommonKt;
import app.core.BelteNixComposablesKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import wp.j0_2;

public final class CacheCleanupCoroutine extends SuspendLambda implements Function2 {
    public final Context $context;
    public final MutableState $croppedPhotoUri$delegate;
    public final int $requestCode;

    /**
     * The int argument is stored as $requestCode, and create passes the three fields back in this
     * same order.
     */
    public CacheCleanupCoroutine(Context context, int i, MutableState croppedPhotoUri, Continuation completion) {
        super(2, completion);
        this.$context = context;
        this.$requestCode = i;
        this.$croppedPhotoUri$delegate = croppedPhotoUri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CacheCleanupCoroutine(this.$context, this.$requestCode, this.$croppedPhotoUri$delegate, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommonKt.throwOnFailure(result);
        // BackgroundLoadTask receives the same three captured values this coroutine holds, plus a
        // null continuation. The values null, 0 and 3 go to launchCoroutineWithMode as they stand.
        BelteNixComposablesKt.launchCoroutineWithMode(CompositeRecord.createScope(j0_2.a), null, 0, new BackgroundLoadTask(this.$context, this.$requestCode, this.$croppedPhotoUri$delegate, null), 3);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object $this$launch, Object p1) {
        // Each call makes a fresh copy through create with the given continuation, then runs that
        // copy at once with Unit as the result.
        return ((CacheCleanupCoroutine) create((CoroutineScope)$this$launch, (Continuation)p1)).invokeSuspend(Unit.INSTANCE);
    }
}
