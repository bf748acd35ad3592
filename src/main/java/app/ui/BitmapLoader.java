/*
 * Coroutine body that loads a bitmap for a LockFragment. It reads an Intent stored under "data" in
 * the fragment's arguments, takes its "_id_" extra as a disk cache key, and decodes stream 0 of
 * that cache record. The result is the Bitmap or null. The body has no suspension point, so one
 * invocation runs to completion.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import cache.AppCache;


import java.io.InputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import outcome.Failure;
import outcome.Result;
import outcome.Success;

import kotlin.io.CloseableKt;

public final class BitmapLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LockFragment fragment;

    public BitmapLoader(LockFragment lockFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = lockFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BitmapLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the same fragment through create and runs its body with
        // Unit.
        return ((BitmapLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = null;
        // Rethrows when the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        Bundle bundle = this.fragment.getArguments();
        String key = null;
        Intent intent = bundle != null ? (Intent) bundle.getParcelable("data") : null;
        if (intent != null) {
            key = intent.getStringExtra("_id_");
        }
        if (key != null) {
            // Holding AppCache.lock keeps this read and decode from overlapping other code that
            // locks on the same object.
            synchronized (AppCache.lock) {
                Result outcome;
                // Any Throwable from the lookup, the read or the decode becomes a Failure and so a
                // null result. A missing arguments bundle, Intent or key also gives null.
                try {
                    InputStream stream = AppCache.diskCache.get(key).getInputStream(0);
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(stream);
                    } catch (Throwable decodeError) {
                        // closeFinally closes the stream on both paths; on a decode error, any
                        // error from closing is added to it as suppressed.
                        CloseableKt.closeFinally(stream, decodeError);
                        throw decodeError;
                    }
                    CloseableKt.closeFinally(stream, null);
                    outcome = new Success(bitmap);
                } catch (Throwable error) {
                    outcome = new Failure(error);
                }
                result = (Bitmap) (outcome instanceof Success ? ((Success) outcome).value : null);
            }
        }
        return result;
    }
}
