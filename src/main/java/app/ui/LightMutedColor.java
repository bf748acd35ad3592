/*
 * Computes, as a suspend block, the light-muted palette colour of a bitmap with AndroidX Palette.
 * invoke() makes a fresh instance bound to the caller's continuation through create() and runs
 * invokeSuspend on it. invokeSuspend never suspends, so the boxed colour is returned at once. The
 * palette scan runs on whichever dispatcher the caller chose, which is Dispatchers.Default in
 * LockCoroutine.
 */
package app.ui;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that derives a single colour from the bitmap and returns it boxed as an Integer. A new
 * instance is created per launch and shares the same bitmap.
 */
public final class LightMutedColor extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;

    public LightMutedColor(Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LightMutedColor(this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LightMutedColor) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Uses Target.LIGHT_MUTED with -1 as the second argument.
        int color = Palette.from(this.bitmap).generate().getColorForTarget(Target.LIGHT_MUTED, -1);
        return new Integer(color);
    }
}
