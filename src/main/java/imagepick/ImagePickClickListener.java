/*
 * Handles taps on the fragment's two pick buttons. Kind 0 starts the camera path by preparing a
 * capture file and asking for the camera permission. Any other kind opens the document picker and
 * shows the error message if launching fails. Results of both launches reach the callbacks the
 * fragment registered.
 */
package imagepick;

import kotlin.Unit;

import checks.ArgChecks;

import outcome.Failure;
import outcome.Result;
import outcome.Success;

import ui.Messages;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import java.io.File;

public final class ImagePickClickListener implements View.OnClickListener {
  public final int kind;
  public final ImagePickFragment fragment;

  public ImagePickClickListener(ImagePickFragment imagePickFragment, int kind) {
    this.kind = kind;
    this.fragment = imagePickFragment;
  }

  @Override
  public final void onClick(View view) {
    try {
      ImagePickFragment fragment = this.fragment;
      switch (this.kind) {
        case 0: {
          Context context = fragment.requireContext();
          ArgChecks.checkExpression("requireContext(...)", context);
          // A fixed name in the temp folder is used here; the permission callback replaces
          // imageUri with a fresh timestamped file before the camera runs.
          File file = new File(context.getExternalFilesDir("temp"), "img_1.jpg");
          file.deleteOnExit();
          file.createNewFile();
          Uri uri = fragment.imageUri = FileProvider.getUriForFile(context,
                  context.getApplicationContext().getPackageName() + ".provider", file);
          ActivityResultLauncher takePicture = fragment.cameraPermission;
          if (takePicture == null) {
            ArgChecks.throwUninitialized("takePicture");
            throw null;
          }
          // Launches contract 3; if the permission is already held, its synchronous result answers
          // at once without a system dialog.
          takePicture.launch(Manifest.permission.CAMERA);
          return;
        }
        default: {
          Result result;
          try {
            ActivityResultLauncher imagePicker = fragment.imagePicker;
            if (imagePicker == null) {
              ArgChecks.throwUninitialized("imagePicker");
              throw null;
            }
            // The picker contract takes no input, so null is passed.
            imagePicker.launch(null);
            result = new Success(Unit.INSTANCE);
          } catch (Throwable throwable) {
            result = new Failure(throwable);
          }
          // launch can throw, for example ActivityNotFoundException when no app handles the
          // open-document intent. That failure is shown as its message, or as Error when it has
          // none, instead of propagating.
          if (result instanceof Failure) {
            Throwable error = ((Failure) result).error;
            Handler handler = Messages.handler;
            String message = error.getMessage();
            Messages.show(message == null ? "Error" : message);
          }
          return;
        }
      }
    } catch (Throwable throwable) {
      // Rethrows checked exceptions from createNewFile unchanged.
      throw sneakyThrow(throwable);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
