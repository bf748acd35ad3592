package app.shortcut;

import android.graphics.Bitmap;

import base.UnitValue;

import cache.AppCache;

import cacheedit.DiskCacheEditor;

import continuations.Continuation;

import diskcache.DiskCacheEntry;
import diskcache.DiskLruCache;

import functions.Function2;

import java.io.OutputStream;

import outcome.Failure;
import outcome.Result;
import outcome.Success;

import resultsupport.ResultChecks;

import app.analytics.IoUtils;

import suspending.SuspendLambda;

/**
 * Coroutine step that stores a bitmap as PNG in the shared disk cache under cacheKey. It always
 * returns Unit; any failure aborts the edit and is not passed to the caller.
 */
public final class SaveIconToCache extends SuspendLambda implements Function2 {

    public final Bitmap bitmap;
    public final String cacheKey;

    public SaveIconToCache(Bitmap bitmap, String str, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.cacheKey = str;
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
        // Each call runs a fresh instance from create, so every run gets its own continuation
        // while reusing the same bitmap and key.
        SaveIconToCache task = (SaveIconToCache) create(scope, (Continuation) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        Bitmap bitmap = this.bitmap;
        String key = this.cacheKey;
        // Every edit through this path holds AppCache.lock, so two saves never write the cache at
        // once here.
        synchronized (AppCache.lock) {
            DiskCacheEditor editor = AppCache.diskCache.edit(key);
            Result result;
            try {
                OutputStream os = editor.newOutputStream();
                try {
                    // PNG is lossless, so the quality value of 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        // Closes the stream with the compress error kept as the primary one, then
                        // rethrows so the outer catch records a Failure.
                        IoUtils.closeFinally(os, th);
                        throw th2;
                    }
                }
                IoUtils.closeFinally(os, null);
                // Commit the edit; a failed write drops the entry instead
                boolean hasErrors = editor.hasErrors;
                DiskLruCache cache = (DiskLruCache) editor.cache;
                if (hasErrors) {
                    DiskLruCache.completeEdit(cache, editor, false);
                    cache.remove(((DiskCacheEntry) editor.entry).key);
                } else {
                    DiskLruCache.completeEdit(cache, editor, true);
                }
                result = new Success(UnitValue.INSTANCE);
            } catch (Throwable th) {
                result = new Failure(th);
            }
            if (result instanceof Success) {
                UnitValue value = (UnitValue) ((Success) result).value;
            }
            // A Failure from compress, close or commit aborts the editor. Nothing is rethrown, so
            // the caller still gets Unit.
            if (result instanceof Failure) {
                editor.abort();
            }
        }

        return UnitValue.INSTANCE;
    }
}
