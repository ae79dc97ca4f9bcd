/*
 * Publishes a bitmap into a Compose state from a coroutine. create builds a fresh copy bound to a
 * new continuation, and invoke runs that copy at once. invokeSuspend checks the incoming result,
 * then stores the bitmap in the thumbnail grid state so anything reading that state sees the new
 * image. No step here suspends.
 */
package app.photo;

import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap $bitmap;
    public final MutableState $thumbnailGrid;

    public BitmapLoader(Bitmap bitmap, MutableState thumbnailGrid, Continuation completion) {
        super(2, completion);
        this.$bitmap = bitmap;
        this.$thumbnailGrid = thumbnailGrid;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BitmapLoader(this.$bitmap, this.$thumbnailGrid, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, so the state is written only after a
        // successful resume.
        ResultKt.throwOnFailure(result);
        this.$thumbnailGrid.setValue(this.$bitmap);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object $this$launch, Object p1) {
        // Each call builds a new instance through create with the given continuation instead of
        // running this one, then starts it with Unit as the result.
        return ((BitmapLoader) create((CoroutineScope)$this$launch, (Continuation)p1)).invokeSuspend(Unit.INSTANCE);
    }
}
