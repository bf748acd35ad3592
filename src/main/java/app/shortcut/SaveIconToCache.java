/*
 * Coroutine body that writes a bitmap as PNG into the shared disk cache under the given key. It
 * holds AppCache.lock, so it runs one at a time with any other code that takes that lock. invoke
 * builds a fresh copy through create and calls invokeSuspend directly, since the body never
 * suspends. Any failure is swallowed: the edit is aborted and the method still returns Unit.
 */
package app.shortcut;

import android.graphics.Bitmap;

import kotlin.Unit;

import cache.AppCache;

import kotlin.coroutines.Continuation;

import com.jakewharton.disklrucache.DiskLruCache;

import kotlin.jvm.functions.Function2;

import java.io.OutputStream;

import outcome.Failure;
import outcome.Result;
import outcome.Success;

import kotlin.ResultKt;

import kotlin.io.CloseableKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveIconToCache extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Bitmap bitmap;
    public final String cacheKey;

    public SaveIconToCache(Bitmap bitmap, String cacheKey, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveIconToCache(
                this.bitmap,
                this.cacheKey,
                continuation
        );
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SaveIconToCache task = (SaveIconToCache) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure before any work starts.
        ResultKt.throwOnFailure(obj);
        Bitmap bitmap = this.bitmap;
        String key = this.cacheKey;
        synchronized (AppCache.lock) {
            DiskLruCache.Editor editor = null;
            Result result;
            try {
                // DiskLruCache.edit returns null while another edit of this key is open. The null
                // then fails at newOutputStream and is caught below as a Failure, and nothing is
                // aborted because editor is still null.
                editor = AppCache.diskCache.edit(key);
                OutputStream os = editor.newOutputStream(0);
                try {
                    // PNG is lossless, so the quality value 100 does not change the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        // closeFinally closes the stream and attaches any close error to the
                        // original throwable, which is then rethrown to the outer catch.
                        CloseableKt.closeFinally(os, th);
                        throw th2;
                    }
                }
                CloseableKt.closeFinally(os, null);
                // Commit the edit; a failed write drops the entry instead
                editor.commit();
                result = new Success(Unit.INSTANCE);
            } catch (Throwable th) {
                result = new Failure(th);
            }
            if (result instanceof Success) {
                Unit value = (Unit) ((Success) result).value;
            }
            // Only a failed attempt that already holds an editor is aborted, which discards the
            // partial entry.
            if (result instanceof Failure && editor != null) {
                editor.abortUnlessCommitted();
            }
        }

        return Unit.INSTANCE;
    }
}
