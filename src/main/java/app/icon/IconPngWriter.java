/*
 * Follows the Kotlin coroutine lambda shape: create copies the captured context, name and state
 * into a new instance bound to a continuation, invoke runs it, and invokeSuspend does all the work
 * in one pass with no suspension point. The body renders an IconView off-screen and loads the icon
 * drawable through Glide synchronously. It then draws a bitmap, inserts a MediaStore image row and
 * streams the PNG into it. Labelled blocks route every exit: breaking out of written gives
 * Success, and breaking out of failed gives Failure.
 */
package app.icon;

import analytics.AnalyticsLogger;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.view.ViewKt;

import any.box.shortcut.create.IconView;

import app.core.AppHolder;

import app.icon.picker.IconState;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;

import java.io.OutputStream;
import java.text.SimpleDateFormat;

import checks.ArgChecks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import outcome.Failure;
import outcome.Success;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of arity two that renders the icon state at 1024 by 1024 and stores it as a PNG
 * in MediaStore. Any throwable becomes Failure; otherwise Success holds the compress result.
 */
public final class IconPngWriter extends SuspendLambda implements Function2<Object, Object, Object> {

	public final Context context;

	public final String fileName;

	public final IconState state;
	public Object scope;

	/**
	 * IconSaver builds one with a null continuation; the instance that runs is the copy that
	 * create makes.
	 */
	public IconPngWriter(Context context, String fileName, IconState iconState, Continuation continuation) {
		super(2, continuation);
		this.context = context;
		this.fileName = fileName;
		this.state = iconState;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		IconPngWriter saver = new IconPngWriter(this.context, this.fileName, this.state, continuation);
		saver.scope = value;
		return saver;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		// The first argument must be a CoroutineScope, or the cast throws before any work.
		return ((IconPngWriter) this.create((CoroutineScope) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// This check sits outside the try, so a failed resume result is thrown rather than turned
		// into Failure; invoke always passes Unit, which passes it.
		ResultKt.throwOnFailure(result);
		Throwable error;
		failed:
		{
			Boolean compressed;
			written:
			{
				Bitmap bitmap;
				OutputStream stream;
				try {
					// Stays null unless compress runs, so the no-stream exit yields Success(null).
					compressed = null;
					// Logged before any work, so failed saves are counted too.
					AnalyticsLogger.logEvent("save_icon", null);
					IconView view = new IconView(this.context);
					// EXACTLY pins the view to 1024 pixels each way.
					int spec = View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY);
					view.measure(spec, spec);
					// drawToBitmap needs a laid-out view, so measure and layout come before
					// drawing, which makes the bitmap 1024 by 1024.
					view.layout(0, 0, 1024, 1024);
					view.setIconScale(this.state.scale);
					view.setMaskId(this.state.maskName);
					view.setMaskScale(this.state.maskScale);
					view.setBorderSize(this.state.borderSize);
					view.setIconColor(this.state.color);
					view.setMaskColor(this.state.maskColor);
					view.setBorderColor(this.state.borderColor);
					view.setTintAble(this.state.tintable);
					Context appContext = AppHolder.getContext();
					// Built from the application context, so the load is not tied to any
					// activity's lifecycle. submit with no size loads the drawable at its original
					// size.
					RequestBuilder request = Glide.with(appContext)
							.asDrawable()
							.load(this.state.icon);
					FutureTarget future = request.submit();
					// Blocks until the load finishes. If the load is pending on the main thread,
					// get throws and the save ends as Failure.
					view.setImageDrawable((Drawable) future.get());
					bitmap = ViewKt.drawToBitmap(view, Bitmap.Config.ARGB_8888);
					ContentResolver resolver = AppHolder.getContext().getContentResolver();
					//noinspection SpellCheckingInspection
					SimpleDateFormat format = new SimpleDateFormat("(yyyy-MM-dd-HH-mm-ss-SSS)");
					long now = System.currentTimeMillis();

					// Format.format accepts a Number and treats it as epoch milliseconds.
					String title = this.fileName + "_" + format.format(new Long(now));
					ContentValues values = new ContentValues();
					values.put("title", title);
					values.put("_display_name", title);
					values.put("mime_type", "image/png");
					// date_added is in seconds, hence the division. The clock is read again here,
					// so this can differ slightly from the title's time.
					long addedSeconds = System.currentTimeMillis() / 1000L;
					values.put("date_added", new Long(addedSeconds));
					// A throw from insert or from the null check on its result is caught below and
					// becomes Failure.
					Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
					ArgChecks.checkNotNull(uri);
					stream = resolver.openOutputStream(uri);
					// With no stream, nothing is written and the result is Success(null).
					if (stream == null) {
						break written;
					}
				} catch (Throwable e) {
					error = e;
					break failed;
				}
				// PNG is lossless, so the quality value 100 is only a hint that the encoder
				// ignores.
				try {
					// A false return from compress still yields Success(false).
					compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
				} catch (Throwable e) {
					try {
						throw e;
					} catch (Throwable rethrown) {
						try {
							// closeFinally receives the stream and the cause. The compress throwable
							// then becomes the Failure unless closeFinally throws first.
							CloseableKt.closeFinally(stream, e);
							// rethrown is e itself. When closeFinally returns normally, any close
							// error is attached to e as suppressed, and e becomes the Failure.
							throw rethrown;
						} catch (Throwable closeError) {
							error = closeError;
							break failed;
						}
					}
				}
				// Reached only after compress returns, so this closes the stream on the normal
				// path.
				try {
					// A close failure overrides a completed compress and yields Failure.
					stream.close();
				} catch (Throwable e) {
					error = e;
					break failed;
				}
			}

			try {
				return new Success(compressed);
			} catch (Throwable e) {
				error = e;
			}
		}

		return new Failure(error);
	}
}
