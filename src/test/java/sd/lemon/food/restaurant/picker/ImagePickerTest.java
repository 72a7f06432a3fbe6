/*
 * Drives the image picker library's activity from a plain caller activity under Robolectric, over
 * a media store served by MediaStoreRows and files in a temporary folder. setUp fills the store
 * with four images in two albums. Each test then calls openGallery or openCamera on the caller and
 * builds the picker from the intent the caller started. It clicks through the picker's
 * RecyclerView and reads the result code and extras the picker finishes with. Gallery tests cover
 * the album list, album contents, the storage permission flow and multi-selection; camera tests
 * cover the capture intent, rotation while the camera is open, and the success and cancel
 * outcomes.
 */
package sd.lemon.food.restaurant.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import evmelor.com.picker.ImagePickerActivity;
import evmelor.com.picker.StringIds;
import evmelor.com.picker.ViewIds;
import evmelor.com.picker.model.Image;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {
    /**
     * Holds the image files written for each test; JUnit deletes the folder afterwards, so paths
     * never carry over between tests.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    /**
     * Paths of three of the seeded images, compared against the paths the picker returns.
     */
    private String cover, older, camera;
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        // Both permissions are granted up front so pickers start loading at once; the permission
        // test denies storage again before opening its picker.
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Must come before the inserts, which go through the content resolver to the provider
        // registered here.
        MediaStoreRows.install();
        File dir = storage.getRoot();
        // Date-taken values 100 to 400 give the store's newest-first order broken, new, dish, old.
        // Menus therefore holds the newest row and is expected as the first album, and within it
        // new.png comes before old.png.
        older = MediaStoreRows.insertImage(dir, "Menus", "old.png", 900, 600, 100);
        camera = MediaStoreRows.insertImage(dir, "Camera", "dish.png", 1200, 900, 200);
        cover = MediaStoreRows.insertImage(dir, "Menus", "new.png", 900, 600, 300);
        // Zero width and height. The tests expect Menus to count only 2 images, so the picker is
        // expected to leave this row out although it is the newest.
        MediaStoreRows.insertImage(dir, "Menus", "broken.png", 0, 0, 400);
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The picker as the caller's openGallery/openCamera starts it. */
    private ImagePickerActivity startedPicker() {
        // Reads the intent the caller queued with startActivityForResult, so openGallery or
        // openCamera must have been called first; a second call takes the next queued intent.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the picker has loaded its first list before the
        // test looks at it.
        return Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
    }

    private static RecyclerView list(Activity picker) {
        return picker.findViewById(ViewIds.recyclerView);
    }

    @Test
    public void galleryShowsTheAlbumsThenPicksOneImage() {
        ImagePickerActivity.openGallery(caller, 43, false);
        ImagePickerActivity picker = startedPicker();

        RecyclerView albums = list(picker);
        // Two album rows, Menus then Camera, each a child view of the list.
        assertEquals(2, albums.getChildCount());
        assertEquals("Menus", ((TextView) albums.getChildAt(0).findViewById(ViewIds.folderName)).getText().toString());
        assertEquals("2 images", ((TextView) albums.getChildAt(0).findViewById(ViewIds.imageCount)).getText().toString());
        assertEquals("Camera", ((TextView) albums.getChildAt(1).findViewById(ViewIds.folderName)).getText().toString());

        // Opening Camera shows its single image; back then returns to the album list instead of
        // finishing the picker.
        albums.getChildAt(1).performClick();
        assertEquals(1, list(picker).getChildCount());
        picker.onBackPressed();
        assertEquals(2, list(picker).getChildCount());
        assertFalse(picker.isFinishing());

        list(picker).getChildAt(0).performClick();
        assertEquals("Menus", picker.getTitle().toString());
        assertEquals(2, list(picker).getChildCount());
        // Child 1 in Menus is old.png, since new.png (date 300) sorts before it (date 100), so the
        // returned imageUri must be the older path.
        list(picker).getChildAt(1).findViewById(ViewIds.image).performClick();

        assertTrue(picker.isFinishing());
        ShadowActivity result = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals(older, result.getResultIntent().getStringExtra("imageUri"));
    }

    @Test
    public void galleryWaitsForTheStoragePermissionAndLeavesWithoutIt() {
        // Storage is denied so the picker must ask for it instead of loading.
        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[] storagePermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ImagePickerActivity.openGallery(caller, 43, false);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;

        // The same started intent builds two pickers: one is answered with a grant and the other
        // with a refusal.
        ImagePickerActivity allowed = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(allowed).getLastRequestedPermission();
        assertEquals(List.of(storagePermission), List.of(request.requestedPermissions));
        // No rows appear until the grant arrives; after it the two albums load.
        assertEquals(0, list(allowed).getChildCount());
        allowed.onRequestPermissionsResult(request.requestCode, storagePermission, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(2, list(allowed).getChildCount());

        // A refusal is expected to finish the picker with RESULT_CANCELED and show the permission
        // message as a toast.
        ImagePickerActivity refused = Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
        refused.onRequestPermissionsResult(shadowOf(refused).getLastRequestedPermission().requestCode, storagePermission,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(refused.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refused).getResultCode());
        assertEquals(refused.getString(StringIds.write_permission_dialog_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void multiSelectReturnsTheTickedImages() {
        ImagePickerActivity.openGallery(caller, 61, true);
        ImagePickerActivity picker = startedPicker();
        // In multi-select mode, opening an album turns the title into a selection count starting
        // at 0.
        list(picker).getChildAt(0).performClick();
        assertEquals("0 selected", picker.getTitle().toString());

        // Taps new, old, new again (unticked) and new once more, which leaves two images ticked,
        // with old ticked last-but-one and new ticked last.
        list(picker).getChildAt(0).performClick();
        list(picker).getChildAt(1).performClick();
        list(picker).getChildAt(0).performClick();
        list(picker).getChildAt(0).performClick();
        assertEquals("2 selected", picker.getTitle().toString());
        assertFalse(picker.isFinishing());

        // Done in the options menu returns the selection; ticking alone left the picker open.
        picker.onOptionsItemSelected(new RoboMenuItem(ViewIds.action_done));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<String> paths = new ArrayList<>();
        for (Image image : shadowOf(picker).getResultIntent().<Image>getParcelableArrayListExtra("images")) paths.add(image.getImagePath());
        // The expected order is list order (new, then old), not the order in which the ticks
        // ended, so the picker is expected to return selections in display order.
        assertEquals(List.of(cover, older), paths);
    }

    @Test
    public void cameraReturnsThePathOfThePhotoItTook() throws Exception {
        // The caller's package name is passed in; the output Uri is expected under the app's
        // provider authority.
        ImagePickerActivity.openCamera(caller, 43, caller.getPackageName());
        ActivityController<ImagePickerActivity> screen = Robolectric.buildActivity(ImagePickerActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup();
        Intent cameraIntent = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cameraIntent.getAction());
        Uri output = cameraIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("sd.lemon.food.restaurant.provider", output.getAuthority());
        // Recreating rebuilds the picker as on rotation. The rebuilt picker must not start a
        // second capture, or the camera would be asked for a photo twice.
        screen.recreate();   // the screen turns while the camera app is open
        ImagePickerActivity picker = screen.get();
        assertNull(shadowOf(picker).getNextStartedActivityForResult());

        // The picker reads this content back, so the returned path must be the same file that was
        // handed to the camera.
        Files.write(new File(output.getPath()).toPath(), "a photo".getBytes(StandardCharsets.UTF_8)); // the camera app's part
        shadowOf(picker).receiveResult(cameraIntent, Activity.RESULT_OK, null);

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // imageUri is read as a plain file path, and its content shows it is the file the camera
        // wrote.
        File taken = new File(shadowOf(picker).getResultIntent().getStringExtra("imageUri"));
        assertEquals("a photo", new String(Files.readAllBytes(taken.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void cameraCancelledReturnsNothingAndDropsTheEmptyFile() {
        ImagePickerActivity.openCamera(caller, 43, caller.getPackageName());
        ImagePickerActivity picker = startedPicker();
        Intent cameraIntent = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The picker creates the output file before starting the camera, so the file already
        // exists while the camera is open.
        File file = new File(((Uri) cameraIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertTrue(file.exists());

        // Cancelling is expected to finish with RESULT_CANCELED and delete that still-empty file.
        shadowOf(picker).receiveResult(cameraIntent, Activity.RESULT_CANCELED, null);

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertFalse(file.exists());
    }
}
