/*
 * Loads images for Glide from a string model whose prefix selects the source. Type 0 turns a
 * "cover:" content URI into a byte stream, either a PNG thumbnail or the media file's embedded
 * picture. Any other type loads a resource, an app icon, a FontDrawable, another package's
 * drawable or an SVG file as a Drawable. getDataClass must agree with type, because both branches
 * hand their results to the same callback. All work runs synchronously inside loadData, which
 * reports through the callback. The model and type are fixed at construction and no other state is
 * shared.
 */
package icon;

import app.core.AppHolder;

import androidx.core.content.res.ResourcesCompat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import fonts.FontDrawable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;

import checks.ArgChecks;

import kotlin.io.CloseableKt;

import support.Conversions;

import com.caverock.androidsvg.SVG;

import kotlin.text.StringsKt;

public final class IconDataFetcher implements DataFetcher {
    // 0 loads cover art as a stream, any other value loads icons as drawables
    public final int type;
    public final String model;

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public final Class getDataClass() {
        // Must match what loadData delivers for the same type: a stream for 0, a Drawable
        // otherwise.
        switch (type) {
            case 0:
                return InputStream.class;
            default:
                return Drawable.class;
        }
    }

    public IconDataFetcher(String model, int type) {
        this.type = type;
        // Both branches check model and store it the same way, so type only matters later in
        // loadData and getDataClass.
        switch (type) {
            case 1:
                ArgChecks.checkParameter("model", model);
                this.model = model;
                return;
            default:
                ArgChecks.checkParameter("model", model);
                this.model = model;
                return;
        }
    }

    /**
     * There is nothing to interrupt: loadData runs to completion on the calling thread.
     */
    @Override
    public final void cancel() {
    }

    /**
     * The retriever and file streams that loadData opens are released before it returns, so
     * nothing is left to free here.
     */
    @Override
    public final void cleanup() {
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        try {
            String model = this.model;
            switch (type) {
                case 0:
                    {
                        ArgChecks.checkParameter("priority", priority);
                        // Created before the try so that the finally can release it on every path,
                        // including the API 29 branch that never uses it.
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        try {
                            // replace removes every "cover:" occurrence, not only the prefix;
                            // "cover:abc" becomes "abc".
                            String uriString = StringsKt.replace(model, "cover:", "", false);
                            ContentResolver contentResolver = AppHolder.getContext().getContentResolver();
                            if (Build.VERSION.SDK_INT >= 29) {
                                // Thumbnails are always requested at 300 by 300, because the width
                                // and height Glide asked for are not passed to this fetcher.
                                Bitmap coveredBitmap = CompatUtils.loadThumbnail(contentResolver, Uri.parse(uriString), new Size(300, 300));
                                ArgChecks.checkExpression("loadThumbnail(...)", coveredBitmap);
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality argument 0 does not degrade the
                                // image; the bytes are then served as an in-memory stream.
                                coveredBitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
                                byte[] byteArray = baos.toByteArray();
                                callback.onDataReady(new ByteArrayInputStream(byteArray));
                            } else {
                                // older versions read the picture embedded in the media file
                                mediaMetadataRetriever.setDataSource(AppHolder.getContext(), Uri.parse(uriString));
                                byte[] embeddedPicture = mediaMetadataRetriever.getEmbeddedPicture();
                                if (embeddedPicture != null) {
                                    callback.onDataReady(new ByteArrayInputStream(embeddedPicture));
                                } else {
                                    // A file with no embedded art fails with FileNotFoundException
                                    // rather than delivering an empty stream.
                                    callback.onLoadFailed(new FileNotFoundException("No embedded picture: " + uriString));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("XXXX", "picture E= " + e.getLocalizedMessage());
                            callback.onLoadFailed(e);
                        } finally {
                            mediaMetadataRetriever.release();
                        }
                        return;
                    }
                default:
                    {
                        ArgChecks.checkParameter("priority", priority);
                        if (StringsKt.startsWith(model, "setting:", false)) {
                            StringsKt.replace(model, "setting:", "", false);
                            AppHolder.getContext().getResources();
                            // fails because the icon map property has no value
                            ArgChecks.throwUninitialized("IconDataFetcherIconMap");
                            throw null;
                        } else if (StringsKt.startsWith(model, "res:", false)) {
                            // A non-numeric id such as "res:abc" throws NumberFormatException,
                            // which is not caught here and leaves through sneakyThrow without
                            // reaching the callback.
                            int resId = Integer.parseInt(StringsKt.replace(model, "res:", "", false));
                            Resources res = AppHolder.getContext().getResources();
                            callback.onDataReady(ResourcesCompat.getDrawable(res, resId, null));
                        } else if (StringsKt.startsWith(model, "pkg:", false)) {
                            String pkgName = StringsKt.replace(model, "pkg:", "", false);
                            // getApplicationIcon throws NameNotFoundException for an unknown
                            // package; like the other drawable-branch exceptions, it reaches the
                            // caller through sneakyThrow.
                            callback.onDataReady(AppHolder.getContext().getPackageManager().getApplicationIcon(pkgName));
                        } else if (StringsKt.startsWith(model, "font:", false)) {
                            Context context = AppHolder.getContext();
                            FontDrawable fontDrawable = new FontDrawable(context);
                            Conversions.applyFont(fontDrawable, StringsKt.replace(model, "font:", "", false));
                            callback.onDataReady(fontDrawable);
                        } else if (StringsKt.startsWith(model, "pkg_res:", false)) {
                            // the model has the form "pkg_res:<package>/<drawable name>"
                            List parts = StringsKt.split(StringsKt.replace(model, "pkg_res:", "", false), new String[]{"/"}, false, 0);
                            // split keeps every piece, so "pkg_res:a/b" gives [a, b]; get(1)
                            // throws IndexOutOfBoundsException when the model has no slash.
                            Context remoteContext = AppHolder.getContext().createPackageContext((String) parts.get(0), 3);
                            ArgChecks.checkExpression("createPackageContext(...)", remoteContext);
                            // getIdentifier looks up the drawable by name in the other package and
                            // returns 0 when there is no match.
                            int resId = remoteContext.getResources()
                                    .getIdentifier((String) parts.get(1), "drawable", (String) parts.get(0));
                            Resources resources = remoteContext.getResources();
                            callback.onDataReady(ResourcesCompat.getDrawable(resources, resId, null));
                        } else if (StringsKt.startsWith(model, "svg_file:", false)) {
                            String path = StringsKt.replace(model, "svg_file:", "", false);
                            // outcome stays null after success; any throwable from opening,
                            // parsing, rendering or the callback itself is caught and reported as
                            // a wrapped RuntimeException.
                            Throwable outcome;
                            try {
                                PictureDrawable svgDrawable;
                                FileInputStream stream = new FileInputStream(path);
                                try {
                                    SVG svg = SVG.getFromInputStream(stream);
                                    ArgChecks.checkExpression("getFromInputStream(...)", svg);
                                    svgDrawable = new PictureDrawable(svg.renderToPicture());
                                } catch (Throwable t) {
                                    CloseableKt.closeFinally(stream, t);
                                    throw t;
                                }
                                stream.close();
                                callback.onDataReady(svgDrawable);
                                outcome = null;
                            } catch (Throwable t) {
                                outcome = t;
                            }
                            if (outcome != null) {
                                Throwable throwable = outcome;
                                callback.onLoadFailed(new RuntimeException(throwable));
                            }
                        }
                        // A model that matches none of the prefixes reaches this point without any
                        // callback call.
                        return;
                    }
            }
        } catch (Throwable t) {
            // Rethrows checked exceptions from the drawable branches unchanged instead of wrapping
            // them.
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable leaves as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
