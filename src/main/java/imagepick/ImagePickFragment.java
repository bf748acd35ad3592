/*
 * Hosts the two ways of picking an icon image, camera or document picker, and owns every launcher
 * and the state that the listeners and callbacks share. The permission launcher is registered in
 * the constructor and the crop, capture and picker launchers in onCreate, all before the fragment
 * starts, as the Activity Result API requires. onCreateView binds the two buttons, and
 * onViewCreated gives each one its click listener, which starts the chain handled by
 * ImagePickCallback.
 */
package imagepick;

import any.box.c.databinding.FragmentImagePickBinding;

import checks.ArgChecks;

import androidx.viewbinding.ViewBindings;

import app.dialog.MenuTintFragment;

import app.icon.picker.IconEditorViewModel;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import any.box.c.R;

public final class ImagePickFragment extends MenuTintFragment {
  /**
   * Content Uri of the capture file; the camera-path steps write it before launching, and it is
   * read once the capture returns.
   */
  public Uri imageUri;
  public ActivityResultLauncher imagePicker;
  /**
   * Activity-scoped, so it is shared with every other user of this model in the same activity.
   */
  public IconEditorViewModel iconModel;
  public ActivityResultLauncher takePictureLauncher;
  public ActivityResultLauncher cropLauncher;
  public ActivityResultLauncher cameraPermission;
  /**
   * When non-empty, crop results go to the event bus under this key instead of to iconModel.
   */
  public String requestKey;
  public FragmentImagePickBinding binding;

  public ImagePickFragment() {
    ArgChecks.checkExpression(
            "registerForActivityResult(...)",
            this.cameraPermission = registerForActivityResult(new ImagePickContract(3), new ImagePickCallback(this, 0))
    );
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    FragmentActivity activity = this.requireActivity();
    ArgChecks.checkExpression("requireActivity(...)", activity);
    this.iconModel = new ViewModelProvider(activity).get(IconEditorViewModel.class);
    // requireArguments throws if the fragment was created without arguments; a missing request_key
    // just leaves this null.
    this.requestKey = this.requireArguments().getString("request_key");
    this.cropLauncher = this.registerForActivityResult(new ImagePickContract(7), new ImagePickCallback(this, 1));
    this.takePictureLauncher = this.registerForActivityResult(new ImagePickContract(6), new ImagePickCallback(this, 2));
    // Callback kind 3 falls to the default branch, which crops the picked document.
    this.imagePicker = this.registerForActivityResult(new ImagePickContract(0), new ImagePickCallback(this, 3));
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    ArgChecks.checkParameter("inflater", layoutInflater);
    // Inflated without a parent, because the framework attaches the returned root itself.
    View view = layoutInflater.inflate(R.layout.fragment_image_pick, null, false);
    int viewId = R.id.pick_camera;
    LinearLayout pickCamera = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
    if (pickCamera != null) {
      viewId = R.id.pick_image;
      LinearLayout pickImage = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
      if (pickImage != null) {
        FrameLayout root = (FrameLayout) view;
        this.binding = new FragmentImagePickBinding(root, pickCamera, pickImage);
        ArgChecks.checkExpression("getRoot(...)", root);
        return root;
      }
    }
    // viewId still holds the id that failed to resolve, so the message names the missing view, for
    // example pick_image when only the camera button exists.
    String resourceName = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    ArgChecks.checkParameter("view", view);
    super.onViewCreated(view, bundle);
    FragmentImagePickBinding object = this.binding;
    if (object == null) {
      ArgChecks.throwUninitialized("binding");
      throw null;
    }
    ((LinearLayout) object.pickCamera).setOnClickListener(new ImagePickClickListener(this, 0));
    FragmentImagePickBinding object2 = this.binding;
    if (object2 == null) {
      ArgChecks.throwUninitialized("binding");
      throw null;
    }
    ((LinearLayout) object2.pickImage).setOnClickListener(new ImagePickClickListener(this, 1));
  }
}
