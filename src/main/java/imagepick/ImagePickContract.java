/*
 * Adapts four launch kinds to the Activity Result API, chosen by contractType: 0 opens an image
 * document, 3 requests one permission, 6 captures a photo into a given Uri, and any other value
 * (the fragment uses 7) builds a square UCrop crop. createIntent builds the request.
 * getSynchronousResult can answer a permission request without launching. parseResult converts the
 * returned code and Intent into a Uri or a Boolean for the matching callback.
 */
package imagepick;

import checks.ArgChecks;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.ContextCompat;

import app.core.AppHolder;

import kotlin.Pair;
import kotlin.Unit;

import outcome.Failure;
import outcome.Result;
import outcome.Success;

import ui.Messages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.FragmentManager;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ImagePickContract extends ActivityResultContract {
  public final int contractType; // Variable to differentiate between contract types

  public ImagePickContract(int contractType) {
    this.contractType = contractType;
  }

  @Override
  public final Intent createIntent(Context context, Object input) {
    switch (contractType) {
      case 0:
        Void _unused = (Void) input;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        Uri _uri = Uri.parse(Environment.getExternalStorageDirectory().getPath() + File.separator);
        intent.setDataAndType(_uri, "image/*");
        intent.setType("image/*");
        // CATEGORY_OPENABLE limits the offered documents to ones that can be opened as streams.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
      case 3:
        String[] strArr = new String[1];
        String input3 = (String) input;
        ArgChecks.checkParameter("input", input3);
        strArr[0] = input3;
        // Uses the action and extra names of the androidx permission contract, so the activity
        // framework treats this as a permission request and returns grant results under the
        // matching result extra.
        Intent intent4 = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", strArr);
        ArgChecks.checkExpression("Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)", intent4);
        return intent4;
      case 6:
        Uri uri = (Uri) input;
        ArgChecks.checkParameter("input", uri);
        // The output extra makes the camera app write the full photo to the given Uri instead of
        // returning a thumbnail.
        Intent intent7 = new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", uri);
        ArgChecks.checkExpression("Intent(MediaStore.ACTION\u2026tore.EXTRA_OUTPUT, input)", intent7);
        return intent7;
      default: // Crop
        Pair uris = (Pair) input;
        ArgChecks.checkParameter("input", uris);
        // Source and destination come from the pair in that order, and the 1:1 aspect ratio forces
        // a square crop.
        Intent intent8 = UCrop.of((Uri) uris.getFirst(), (Uri) uris.getSecond()).withAspectRatio(1.0f, 1.0f).getIntent(context);
        ArgChecks.checkExpression("getIntent(...)", intent8);
        return intent8;
    }
  }

  @Override
  public ActivityResultContract.SynchronousResult getSynchronousResult(Context context, Object input) {
    switch (contractType) {
      case 3: // RequestPermission
        String permission = (String) input;
        ArgChecks.checkParameter("input", permission);
        // A synchronous true skips the launch when the permission is already held; null makes the
        // framework show the request.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED ? new ActivityResultContract.SynchronousResult(true) : null;
      case 6: // TakePicture
        Uri uri = (Uri) input;
        ArgChecks.checkParameter("input", uri);
        // Capture never has a synchronous answer, so the camera is always launched.
        return null;
      default:
        // The base implementation returns null, so the open-document and crop kinds always launch.
        return super.getSynchronousResult(context, input);
    }
  }

  @Override
  public final Object parseResult(int resultCode, Intent intent) {
    Uri uri = null;
    boolean permissionGranted = false;
    switch (contractType) {
      case 0: // OpenDocument
        Result result;
        try {
          if (resultCode == Activity.RESULT_OK && intent != null) {
            Uri data = intent.getData();
            if (data != null) {
              // Only the read and write grant bits are kept, so the persistable bit and other
              // flags are dropped; for example, flags 0x43 give 0x43 & 3 = 3.
              int takeFlags = intent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
              // Persisting the grant keeps the picked Uri readable beyond this result. If this
              // call throws, the catch below shows the message and the method returns null.
              AppHolder.getContext().getContentResolver().takePersistableUriPermission(data, takeFlags);
            }
            return intent.getData();
          }
          // Reached for a cancelled result or one with no Intent, which returns null without a
          // message.
          result = new Success(Unit.INSTANCE);
        } catch (Throwable throwable) {
          result = new Failure(throwable);
        }

        if (result instanceof Failure) {
          Throwable error = ((Failure) result).error;
          Handler handler = Messages.handler;
          String message = error.getMessage();
          Messages.show(message == null ? "Error" : message);
        }
        return uri;

      case 3: // RequestPermission
        if (intent != null && resultCode == Activity.RESULT_OK) {
          int[] grantResults2 = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
          if (grantResults2 != null) {
            // One granted entry is enough to make the result true; an empty or missing array gives
            // false.
            for (int grantResult2 : grantResults2) {
              if (grantResult2 == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true;
                break;
              }
            }
          }
          return permissionGranted;
        }
        return false;

      case 6: // TakePicture
        // Only the result code counts, since the photo itself sits at the Uri that was passed in.
        return resultCode == Activity.RESULT_OK;

      default: // Crop
        // A cancelled or failed crop gives null; otherwise the result is UCrop's output Uri read
        // from the result Intent.
        return (resultCode != Activity.RESULT_OK || intent == null) ? uri : UCrop.getOutput(intent);
    }
  }
}
