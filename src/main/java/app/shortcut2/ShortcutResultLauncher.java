/*
 * Coroutine body that shows ShortcutSuccessDialog over a given activity. The bitmap travels
 * through the static ShortcutSuccessDialog.sharedBitmap and the label through the dialog's
 * argument bundle. create copies the captured activity, bitmap and label into a fresh instance
 * bound to a scope, and invoke runs create and then invokeSuspend.
 */
package app.shortcut2;

import kotlin.Unit;

import android.graphics.Bitmap;
import android.os.Bundle;

import kotlin.coroutines.Continuation;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ShortcutResultLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppCompatActivity activity;
    public final Bitmap bitmap;
    public final String label;
    public Object scope;

    public ShortcutResultLauncher(AppCompatActivity activity, Bitmap bitmap, String label, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.bitmap = bitmap;
        this.label = label;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Each run gets its own copy, so the scope field is not shared between runs.
        ShortcutResultLauncher shortcutResultLauncher = new ShortcutResultLauncher(this.activity, this.bitmap, this.label, completion);
        shortcutResultLauncher.scope = scope;
        return shortcutResultLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShortcutResultLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        AppCompatActivity activity = this.activity;
        try {
            // This must be set before show, because the dialog reads sharedBitmap in
            // onViewCreated. Each launch overwrites the previous value.
            ShortcutSuccessDialog.sharedBitmap = this.bitmap;
            ShortcutSuccessDialog shortcutSuccessDialog = new ShortcutSuccessDialog();
            Bundle bundle = new Bundle();
            // The key "label" must match the one onViewCreated reads.
            bundle.putString("label", this.label);
            shortcutSuccessDialog.setArguments(bundle);
            shortcutSuccessDialog.show(activity.getSupportFragmentManager(), "");
        } catch (Throwable th) {
            // Failures while showing the dialog are ignored.
        }
        // Returns without suspending, so the coroutine completes in a single step.
        return Unit.INSTANCE;
    }
}
