/*
 * Drives the icon picker's image page under Robolectric with native graphics, so bitmaps are
 * really encoded, decoded and cropped. The setup opens the create-shortcut sheet for a fake
 * installed app and waits until the picker's pager holds an ImagePickFragment. Each test then
 * clicks a page button and answers, in order, the activity-for-result requests the shadow activity
 * recorded: the document picker, the permission request, the camera and the crop screen. The main
 * looper is idled after every step so the page has reacted before the next request is read. The
 * tests then check the IconState held by the page's shared model.
 */
package any.icon;

import static any.icon.AppTestSupport.child;
import static any.icon.AppTestSupport.clearSettingsAndAgree;
import static any.icon.AppTestSupport.createShortcut;
import static any.icon.AppTestSupport.fragment;
import static any.icon.AppTestSupport.home;
import static any.icon.AppTestSupport.idle;
import static any.icon.AppTestSupport.packages;
import static any.icon.AppTestSupport.poll;
import static any.icon.AppTestSupport.startActivity;
import static any.icon.AppTestSupport.tapApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import androidx.core.content.FileProvider;

import any.icon.database.app.AppBean;
import any.icon.ui.MainActivity;

import app.icon.picker.CreateShortcutFragment;
import app.icon.picker.IconBannerFragment;
import app.icon.picker.IconState;

import com.yalantis.ucrop.UCropActivity;

import icon.IconDataFetcher;

import imagepick.ImagePickFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import lanlatec.ui.LanlaTecFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The picker's image page: a gallery or camera picture, cropped square, becomes the icon. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickTest {
    /**
     * The test picture's centre colour. isGreen compares by thresholds rather than equality so
     * that pixels resampled by the crop or the preview still pass.
     */
    private static final int GREEN = Color.rgb(0, 200, 0);

    private MainActivity activity;
    private CreateShortcutFragment create;
    private ImagePickFragment page;

    @Before
    public void openImagePage() throws Exception {
        clearSettingsAndAgree();
        // FileProvider keeps its roots in a static cache, made with the first test's own files dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so reflection is needed. Clearing it makes the
        // provider rebuild its roots from this test's directories; otherwise a camera URI would
        // resolve into a directory left over from an earlier test.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // An installed app to make the shortcut for.
        packages().addActivityIfNotPresent(new ComponentName("com.example.mail", "com.example.mail.Main"));
        // Gives the fake package a drawable icon, so the sheet has an app icon to load before any
        // picture replaces it.
        packages().setApplicationIcon("com.example.mail", new ColorDrawable(Color.BLUE));
        activity = startActivity(MainActivity.class);
        // A tap on an app of the home grid opens the create-shortcut sheet (icon work runs on IO).
        create = createShortcut(tapApp(home(activity), new AppBean("com.example.mail", "Mail", 1)));
        // The picker fragment that the sheet hosts in its icon_pick container; its child fragment
        // manager holds the pager's pages.
        LanlaTecFragment picker = (LanlaTecFragment) child(create, any.box.c.R.id.icon_pick);
        // The picker fills its pager after its view is made and the packs are read (on IO).
        poll(() -> (page = fragment(picker.getChildFragmentManager(), ImagePickFragment.class)) != null,
                1000, 5, Duration.ofMillis(10));
        assertNotNull(page);
    }

    private IconState icon() {
        // Reads the model's current value on every call, so a check made after a result sees the
        // state the page has just set.
        return (IconState) page.iconModel.iconState.getValue();
    }

    /** A 60x40 picture: a green 40x40 centre between two red 10-pixel bands. */
    private static File makePicture(File file) throws Exception {
        // The picture is 60 by 40, so its largest centred square is 40 by 40, spanning x from 10
        // to 49. That is exactly the green band, so a correct centre crop contains no red.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        for (int x = 10; x < 50; x++) {
            for (int y = 0; y < 40; y++) {
                bitmap.setPixel(x, y, GREEN);
            }
        }
        // The camera test writes under a subdirectory that may not exist yet.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the red and green values survive the write.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static boolean isGreen(int pixel) {
        return Color.green(pixel) > 150 && Color.red(pixel) < 80;
    }

    /** The started request of the given action, checked and returned. */
    private ShadowActivity.IntentForResult started(String action) {
        // Each call takes the next recorded request in start order. The assertion fails when the
        // page started nothing.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(request);
        // The crop screen is started by explicit component with no action, so for it the class
        // name stands in for the action.
        assertEquals(action, request.intent.getAction() == null
                ? request.intent.getComponent().getClassName() : request.intent.getAction());
        return request;
    }

    /** Runs the crop screen the page started on its intent and hands its result back. */
    private void runCrop() {
        ShadowActivity.IntentForResult request = started(UCropActivity.class.getName());
        // Only create() is run: the test relies on the crop screen finishing inside onCreate with
        // its result already set, so no crop UI has to be operated.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, request.intent).create().get();
        assertTrue(crop.isFinishing());
        // The crop's own result code and intent are handed back to the main activity as the answer
        // to the original request.
        shadowOf(activity).receiveResult(request.intent, shadowOf(crop).getResultCode(),
                shadowOf(crop).getResultIntent());
        idle();
    }

    @Test
    public void galleryPictureIsCroppedSquareAndBecomesTheIcon() throws Exception {
        File picture = makePicture(new File(activity.getExternalFilesDir(null), "gallery.png"));
        // A file URI, which the crop screen can open directly.
        Uri document = Uri.fromFile(picture);

        page.binding.pickImage.performClick();
        idle();
        ShadowActivity.IntentForResult request = started(Intent.ACTION_OPEN_DOCUMENT);
        // The picker is limited to image types.
        assertEquals("image/*", request.intent.getType());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(document));
        idle();
        runCrop();

        // The icon is the cropped file: the largest centred square, all green.
        Bitmap cropped;
        // The icon string is a URI, and only its path is used to read the cropped file back.
        try (InputStream in = new FileInputStream(Uri.parse(icon().icon).getPath())) {
            cropped = BitmapFactory.decodeStream(in);
        }
        // 40 is min(60, 40), so the square keeps the picture's full height.
        assertEquals(40, cropped.getWidth());
        assertEquals(40, cropped.getHeight());
        // These pixels lie near opposite corners of the square, inside the band; a crop shifted by
        // 10 pixels would put red at one of them.
        assertTrue(isGreen(cropped.getPixel(1, 1)) && isGreen(cropped.getPixel(38, 38)));
        // A picture icon is stored as not tintable.
        assertEquals(false, icon().tintable);

        // The preview loads it (Glide decodes off the main thread).
        IconBannerFragment banner = (IconBannerFragment) child(create, any.box.c.R.id.banner);
        poll(() -> banner.binding.iconView.getDrawable() instanceof BitmapDrawable, 1000, 5, Duration.ZERO);
        Bitmap preview = ((BitmapDrawable) banner.binding.iconView.getDrawable()).getBitmap();
        // Whatever size Glide decodes at, the preview must stay square, with green at its centre.
        assertEquals(preview.getWidth(), preview.getHeight());
        assertTrue(isGreen(preview.getPixel(preview.getWidth() / 2, preview.getHeight() / 2)));
    }

    @Test
    public void cancelledPickOrCropLeavesTheIcon() throws Exception {
        // The icon from before any pick; both failed paths must leave it unchanged.
        String before = icon().icon;
        page.binding.pickImage.performClick();
        idle();
        ShadowActivity.IntentForResult request = started(Intent.ACTION_OPEN_DOCUMENT);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        idle();
        // A cancelled pick must not go on to start the crop screen.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // A picture the crop screen can't read: it cancels, and the icon stays.
        File notAPicture = new File(activity.getExternalFilesDir(null), "notes.txt");
        try (OutputStream out = new FileOutputStream(notAPicture)) {
            out.write("text".getBytes());
        }
        page.binding.pickImage.performClick();
        idle();
        request = started(Intent.ACTION_OPEN_DOCUMENT);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(notAPicture)));
        idle();
        // The crop screen cannot decode the text file and finishes cancelled; runCrop delivers
        // that cancel back to the page.
        runCrop();
        assertEquals(before, icon().icon);
    }

    @Test
    public void cameraAsksPermissionThenTakesPictureIntoProviderFile() throws Exception {
        page.binding.pickCamera.performClick();
        idle();
        // Robolectric records a runtime permission request as a started activity with this action.
        started("android.content.pm.action.REQUEST_PERMISSIONS");
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(android.Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // 0 is PERMISSION_GRANTED. The permission is also granted on the application first, so a
        // later permission check agrees with the callback.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0});
        idle();

        ShadowActivity.IntentForResult request = started(MediaStore.ACTION_IMAGE_CAPTURE);
        // The output URI comes from the app's FileProvider, so the camera writes into a file the
        // app owns.
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("any.icon.provider", output.getAuthority());
        // The "camera" writes its picture into the provider's file (files dir root: "images/").
        makePicture(new File(activity.getExternalFilesDir(null), output.getLastPathSegment()));
        // A camera given EXTRA_OUTPUT returns no data, so the page must crop the URI it handed out
        // itself.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        idle();
        ShadowActivity.IntentForResult crop = started(UCropActivity.class.getName());
        assertEquals(output, crop.intent.getParcelableExtra("com.yalantis.ucrop.InputUri"));
    }

    @Test
    public void refusedCameraTakesNoPicture() {
        String before = icon().icon;
        page.binding.pickCamera.performClick();
        idle();
        started("android.content.pm.action.REQUEST_PERMISSIONS");
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // -1 is PERMISSION_DENIED: no camera request may follow, and a toast explains the refusal.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {-1});
        idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(before, icon().icon);
    }

    @Test
    public void aCoverThatCannotBeReadFailsItsLoad() {
        // A one-slot array, because the anonymous callback can only write to an effectively final
        // variable.
        Exception[] failed = {null};
        // A "cover:" source whose media URI no provider serves in the test. Because the assertion
        // follows loadData at once, the failure callback must be reached before loadData returns.
        new IconDataFetcher("cover:content://media/external/audio/media/9", 0).loadData(Priority.NORMAL,
                new DataFetcher.DataCallback<Object>() {
                    @Override
                    public void onDataReady(Object data) {
                    }

                    @Override
                    public void onLoadFailed(Exception e) {
                        failed[0] = e;
                    }
                });
        assertNotNull(failed[0]);
    }
}
