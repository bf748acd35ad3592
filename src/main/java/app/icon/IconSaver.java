package app.icon;

import I3.h_2;

import N3.F0_2;

import a7.n_2;

import analytics.AnalyticsLogger;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import any.box.shortcut.create.IconView;

import app.AppHolder;

import app.icon.picker.IconState;

import com.google.android.gms.internal.play_billing.B;

import g7.i_2;

import java.io.OutputStream;
import java.text.SimpleDateFormat;

import n7.k_2;

import outcome.Failure;
import outcome.Success;

import x7.y_2;

/**
 * Coroutine body of arity two that renders the icon state at 1024 by 1024 and stores it as a PNG
 * in MediaStore. Any throwable becomes Failure; otherwise Success holds the compress result.
 */
public final class IconSaver extends i_2 implements m7.e_2 {

	public final Context context;

	public final String fileName;

	public final IconState state;
	public Object scope;

	public IconSaver(Context context, String fileName, IconState iconState, e7.c_2 continuation) {
		super(2, continuation);
		this.context = context;
		this.fileName = fileName;
		this.state = iconState;
	}

	@Override
	public final e7.c_2 create(Object value, e7.c_2 continuation) {
		IconSaver saver = new IconSaver(this.context, this.fileName, this.state, continuation);
		saver.scope = value;
		return saver;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		return ((IconSaver) this.create((y_2) first, (e7.c_2) second)).invokeSuspend(n_2.a);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		O7.d_2.K(result);
		y_2 scope = (y_2) this.scope;
		Throwable error;
		failed:
		{
			Boolean compressed;
			written:
			{
				Bitmap bitmap;
				OutputStream stream;
				try {
					compressed = null;
					// Logged before any work, so failed saves are counted too.
					AnalyticsLogger.logEvent("save_icon", null);
					IconView view = new IconView(this.context);
					// 1073741824 is MeasureSpec.EXACTLY, which pins the view to 1024 pixels each
					// way.
					int spec = View.MeasureSpec.makeMeasureSpec(1024, 1073741824);
					view.measure(spec, spec);
					view.layout(0, 0, 1024, 1024);
					view.setIconScale(this.state.iconScale);
					view.setMaskId(this.state.maskName);
					view.setMaskScale(this.state.offsetX);
					view.setBorderSize(this.state.offsetY);
					view.setIconColor(this.state.color);
					view.setMaskColor(this.state.maskColor);
					view.setBorderColor(this.state.borderColor);
					view.setTintAble(this.state.locked);
					Context appContext = AppHolder.getContext();
					com.bumptech.glide.i_2 request = com.bumptech.glide.b_2.b(appContext).v
							.d(appContext)
							.l()
							.z(this.state.iconSource);
					E3.c_2 future = new E3.c_2();
					request.x(future, future, request, h_2.b);
					// Blocks until the load finishes. If the load is pending and m_2.g() is false,
					// get throws and the save ends as Failure.
					view.setImageDrawable((Drawable) future.get());
					bitmap = B.m(view);
					ContentResolver resolver = AppHolder.getContext().getContentResolver();
					//noinspection SpellCheckingInspection
					SimpleDateFormat format = new SimpleDateFormat("(yyyy-MM-dd-hh-mm-ss-sss)");
					long now = System.currentTimeMillis();

					String title = this.fileName + "_" + format.format(new Long(now));
					ContentValues values = new ContentValues();
					values.put("title", title);
					values.put("_display_name", title);
					values.put("mime_type", "image/png");
					long addedSeconds = System.currentTimeMillis() / 1000L;
					values.put("date_added", new Long(addedSeconds));
					Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
					k_2.b(uri);
					stream = resolver.openOutputStream(uri);
					// With no stream, nothing is written and the result is Success(null).
					if (stream == null) {
						break written;
					}
				} catch (Throwable e) {
					error = e;
					break failed;
				}
				try {
					// A false return from compress still yields Success(false).
					compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
				} catch (Throwable e) {
					try {
						throw e;
					} catch (Throwable rethrown) {
						try {
							// F0_2.p receives the stream and the cause. The compress throwable
							// then becomes the Failure unless F0_2.p throws first.
							F0_2.p(stream, e);
							throw rethrown;
						} catch (Throwable closeError) {
							error = closeError;
							break failed;
						}
					}
				}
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
