/*
 * Receives the results of the fragment's four activity-result launchers and picks a branch by
 * kind: 0 is the camera permission answer, 2 is the take-picture outcome, 1 is the crop result,
 * and any other kind is the picked document Uri. The camera path runs permission, then capture
 * into a file under the app's external files directory, then a check that the file has content,
 * then crop. The gallery path goes straight to crop. Each delivered crop result ends at the
 * request-key event bus or the shared icon model. The fragment's imageUri links the capture step
 * to the post-capture step.
 */
package imagepick;

import analytics.AnalyticsLogger;

import kotlin.Pair;

import checks.ArgChecks;

import app.icon.picker.IconEditorViewModel;
import app.icon.picker.IconPickerCallback;
import app.icon.picker.IconState;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileReader;

public final class ImagePickCallback implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult; the fragment passes 0 for permission, 1 for crop, 2
     * for capture and 3 for the document picker, which falls to default.
     */
    public final int kind;
    public final ImagePickFragment fragment;

    public ImagePickCallback(ImagePickFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object object) {
        try {
            switch (this.kind) {
                case 0: {
                    // Contract kind 3 yields a Boolean from both parseResult and the synchronous
                    // shortcut, so this unboxing does not meet null.
                    boolean granted = (Boolean) object;
                    ImagePickFragment fragment = this.fragment;
                    if (granted) {
                        Context context = fragment.requireContext();
                        ArgChecks.checkExpression("requireContext(...)", context);
                        // The name embeds the current time in milliseconds so that each capture
                        // gets its own file; at 12345 ms the name is img_12345.jpg.
                        String fileName = "img_" + System.currentTimeMillis() + ".jpg";
                        File externalFilesDir = context.getExternalFilesDir(null);
                        File file = new File(externalFilesDir, fileName);
                        // The content Uri is stored on the fragment before launching so that the
                        // capture callback (kind 2) can read the same file. The authority is the
                        // package name plus .provider (a.b gives a.b.provider), and getUriForFile
                        // throws if no FileProvider with that authority is declared.
                        Uri uri = fragment.imageUri = FileProvider.getUriForFile(context,
                                context.getApplicationContext().getPackageName() + ".provider", file);
                        ActivityResultLauncher takePicture = fragment.takePictureLauncher;
                        if (takePicture == null) {
                            ArgChecks.throwUninitialized("takePicture");
                            throw null;
                        }
                        // The camera app writes the photo to this Uri; contract 6 turns the result
                        // code into a Boolean that is delivered to kind 2.
                        takePicture.launch(uri);
                    } else {
                        // Without the permission the chain stops here with a toast; a duration of
                        // 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(fragment.requireContext(),
                                "\u041d\u0435\u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e \u0432\u044b\u0431\u0440\u0430\u0442\u044c \u043a\u0430\u0440\u0442\u0438\u043d\u043a\u0443, \u0442.\u043a. \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u0435 \u043d\u0430 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u0438\u0435 \u043a\u0430\u043c\u0435\u0440\u044b \u043e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442.",
                                0).show();
                    }
                    return;
                }
                case 1: {
                    // A null Uri means the crop was cancelled or failed, because the default
                    // contract branch returns null then, so nothing is delivered or logged.
                    Uri uri = (Uri) object;
                    if (uri != null) {
                        ImagePickFragment fragment = this.fragment;
                        String requestKey = fragment.requestKey;
                        // With a non-empty request key, the Uri string is posted on the event bus
                        // under that key with false. Otherwise the activity-scoped icon model gets
                        // the Uri as its icon, is marked not tintable and is re-posted.
                        if (requestKey != null && requestKey.length() != 0) {
                            String key = fragment.requestKey;
                            ArgChecks.checkNotNull(key);
                            Observable observable = LiveEventBus.get(key, Pair.class);
                            String uriString = uri.toString();
                            observable.post(new Pair(uriString, Boolean.FALSE));
                        } else {
                            IconEditorViewModel iconModel = fragment.iconModel;
                            if (iconModel == null) {
                                ArgChecks.throwUninitialized("iconModel");
                                throw null;
                            }
                            // The current state object is changed in place and then posted, so
                            // observers of iconChanged receive the same instance that iconState
                            // holds.
                            IconState value = (IconState) iconModel.iconState.getValue();
                            ArgChecks.checkParameter("$this$updateIcon", value);
                            value.setIcon(uri.toString());
                            value.tintable = false;
                            iconModel.iconChanged.postValue(value);
                        }
                        // Both delivery branches log the same icon_select event carrying the
                        // resulting Uri.
                        AnalyticsLogger.logEvent("icon_select", new IconPickerCallback(7, uri));
                    }
                    return;
                }
                case 2: {
                    Boolean saved = (Boolean) object;
                    ImagePickFragment fragment = this.fragment;
                    // imageUri was set by the permission callback (kind 0) just before the capture
                    // launch; without it there is nothing to check or crop.
                    Uri imageUri = fragment.imageUri;
                    if (imageUri != null) {
                        try {
                            // Opening the Uri read-only and reading one character tests whether
                            // the camera wrote anything. read returns -1 at end of file, so a
                            // capture that left an empty file stops before cropping.
                            ParcelFileDescriptor descriptor = fragment.requireContext().getContentResolver()
                                    .openFileDescriptor(imageUri, "r");
                            FileDescriptor fileDescriptor;
                            int read;
                            if (descriptor != null && (fileDescriptor = descriptor.getFileDescriptor()) != null) {
                                read = new FileReader(fileDescriptor).read();
                            } else {
                                read = -1;
                            }
                            // Closing the descriptor also releases the reader's file.
                            if (descriptor != null) {
                                descriptor.close();
                            }
                            // Only crop when the captured file has content
                            if (read > 0) {
                                Context context = fragment.requireContext();
                                ArgChecks.checkExpression("requireContext(...)", context);
                                String fileName = "img_" + System.currentTimeMillis() + ".jpg";
                                // Crop targets go into the temp subfolder and are marked for
                                // deletion at VM exit; createNewFile makes the empty file that the
                                // cropper writes into.
                                File externalFilesDir = context.getExternalFilesDir("temp");
                                File file = new File(externalFilesDir, fileName);
                                file.deleteOnExit();
                                file.createNewFile();
                                // Uri.fromFile gives a file Uri for the crop destination, while
                                // the source stays the content Uri from the capture.
                                Uri cropUri = Uri.fromFile(file);
                                ActivityResultLauncher crop = fragment.cropLauncher;
                                if (crop == null) {
                                    ArgChecks.throwUninitialized("crop");
                                    throw null;
                                }
                                ArgChecks.checkNotNull(cropUri);
                                // The pair is source then destination; contract 7 turns it into a
                                // square UCrop intent, and its result comes back to kind 1.
                                crop.launch(new Pair(imageUri, cropUri));
                            }
                        } catch (Throwable throwable) {
                        }
                    }
                    return;
                }
                default: {
                    // Handles the document picker: the picked Uri is cropped straight into a new
                    // temp file, and a null Uri (picker dismissed) does nothing.
                    Uri uri = (Uri) object;
                    if (uri != null) {
                        ImagePickFragment fragment = this.fragment;
                        Context context = fragment.requireContext();
                        ArgChecks.checkExpression("requireContext(...)", context);
                        String fileName = "img_" + System.currentTimeMillis() + ".jpg";
                        File externalFilesDir = context.getExternalFilesDir("temp");
                        File file = new File(externalFilesDir, fileName);
                        file.deleteOnExit();
                        file.createNewFile();
                        Uri cropUri = Uri.fromFile(file);
                        ActivityResultLauncher crop = fragment.cropLauncher;
                        if (crop == null) {
                            ArgChecks.throwUninitialized("crop");
                            throw null;
                        }
                        ArgChecks.checkNotNull(cropUri);
                        crop.launch(new Pair(uri, cropUri));
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions such as the IOException from createNewFile are rethrown
            // unchanged, since onActivityResult cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so the throwable is thrown as is, without wrapping. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...); the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
