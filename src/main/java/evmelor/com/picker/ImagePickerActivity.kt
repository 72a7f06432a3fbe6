/*
 * Lets the user pick images from the device's albums or take a photo, and hands the result back to
 * the calling activity. The static open functions choose the mode with an extra: an authority
 * means camera mode, otherwise the gallery, with an optional multi-select flag. onCreate asks for
 * the needed permission through withPermission, whose stored action runs either at once or later
 * from onRequestPermissionsResult. In the gallery, showAlbums and showImages swap the
 * RecyclerView's adapter, and which adapter field is set decides what the back key and the done
 * item do. In camera mode, cameraFile carries the output file across the camera round trip and any
 * recreation of the activity.
 */
package evmelor.com.picker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import evmelor.com.picker.adapter.FolderAdapter
import evmelor.com.picker.adapter.ImageAdapter
import evmelor.com.picker.model.Album
import java.io.File

/**
 * Gallery: the albums, then an album's images; one tap picks an image, or in multi-select the
 * ticked images are returned with the done action. Camera: a photo into a file of the app's.
 * Returns RESULT_OK with the local path in "imageUri", or the picked images in "images".
 */
class ImagePickerActivity : AppCompatActivity() {

    private lateinit var recyclerView: RecyclerView
    private var folderAdapter: FolderAdapter? = null
    private var imageAdapter: ImageAdapter? = null
    /**
     * The photo's target file. It is set before the camera starts and saved in the instance state,
     * so a result that arrives after recreation still finds it.
     */
    private var cameraFile: File? = null
    /**
     * The single pending action for the current permission request; a later request replaces it.
     */
    private var onGranted: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_image_picker)
        recyclerView = findViewById(ViewIds.recyclerView)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        cameraFile = savedInstanceState?.getString(STATE_CAMERA_FILE)?.let { File(it) }
        // A restored file means the camera was already started, so the activity waits for its
        // result instead of launching it again.
        if (cameraFile != null) return
        val authority = intent.getStringExtra(EXTRA_AUTHORITY)
        if (authority != null) withPermission(Manifest.permission.CAMERA) { takePhoto(authority) }
        else withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) { showAlbums() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraFile?.let { outState.putString(STATE_CAMERA_FILE, it.absolutePath) }
    }

    private fun withPermission(permission: String, action: () -> Unit) {
        // When the permission is already granted, the action runs at once and nothing is stored.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) return action()
        onGranted = action
        ActivityCompat.requestPermissions(this, arrayOf(permission), REQUEST_PERMISSION)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array counts as a denial, so the screen closes without setting a result.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) onGranted?.invoke()
        else {
            showToast(getString(StringIds.write_permission_dialog_message))
            finish()
        }
    }

    private fun showAlbums() {
        // The album adapter is built once and then reused, so coming back from an album does not
        // reload the albums.
        val adapter = folderAdapter ?: FolderAdapter(ImageAlbumLoader(contentResolver).loadAlbums(), Picasso.with(this),
                object : ItemClickListener<Album> {
                    override fun onClick(view: View, item: Album, position: Int) = showImages(item)
                })
        folderAdapter = adapter
        // A null image adapter is what marks the album list for onBackPressed and the menu.
        imageAdapter = null
        title = getString(StringIds.pick_image)
        recyclerView.adapter = adapter
        // Re-runs onCreateOptionsMenu so that the done item's visibility matches the list now
        // shown.
        invalidateOptionsMenu()
    }

    private fun showImages(album: Album) {
        val multiSelect = intent.getBooleanExtra(EXTRA_MULTI_SELECT, false)
        title = if (multiSelect) getString(StringIds._0_selected) else album.folderName
        // The selection callback retitles the screen with the count; for example, a count of 3
        // gives "3 " followed by the selected string. A row click passes that row's string to
        // finishWith as the image path.
        imageAdapter = ImageAdapter(album, Picasso.with(this), object : ItemClickListener<String> {
            override fun onClick(view: View, item: String, position: Int) = finishWith(Intent().putExtra(EXTRA_IMAGE_URI, item))
        }, multiSelect) { _, count -> title = "$count ${getString(StringIds.selected)}" }
        recyclerView.adapter = imageAdapter
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.menu_picker, menu)
        // Done shows only for an album's images in multi-select mode.
        menu.findItem(ViewIds.action_done).isVisible = imageAdapter != null && intent.getBooleanExtra(EXTRA_MULTI_SELECT, false)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != ViewIds.action_done) return super.onOptionsItemSelected(item)
        // The done item is visible only while an image adapter is set, and the non-null assertion
        // relies on that.
        finishWith(Intent().putParcelableArrayListExtra(EXTRA_IMAGES, imageAdapter!!.getSelectedImages()))
        return true
    }

    /** Back from an album's images returns to the albums. */
    override fun onBackPressed() {
        if (imageAdapter != null) showAlbums() else super.onBackPressed()
    }

    private fun takePhoto(authority: String) {
        // The empty temporary file lives in the app's own external pictures folder and gets a
        // unique name that starts with IMG_ and ends in .jpg.
        val file = File.createTempFile("IMG_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        cameraFile = file
        // The camera app writes through the FileProvider content URI, and the write-grant flag
        // lets it do so.
        val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, authority, file))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(camera, REQUEST_CAMERA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without a camera file no photo was requested, so any other result is ignored.
        val file = cameraFile ?: return
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            finishWith(Intent().putExtra(EXTRA_IMAGE_URI, file.absolutePath))
        } else {
            // A cancelled or failed capture leaves the empty file behind, so the file is removed
            // and the screen closes without a result.
            file.delete()
            finish()
        }
    }

    private fun finishWith(result: Intent) {
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    companion object {
        const val EXTRA_IMAGE_URI = "imageUri"
        const val EXTRA_IMAGES = "images"
        private const val EXTRA_MULTI_SELECT = "multiSelect"
        private const val EXTRA_AUTHORITY = "authority"
        private const val REQUEST_CAMERA = 1
        private const val REQUEST_PERMISSION = 2
        private const val STATE_CAMERA_FILE = "cameraFile"

        /** The photo goes to a file served by the app's FileProvider ("<packageName>.provider"). */
        @JvmStatic
        fun openCamera(activity: Activity, requestCode: Int, packageName: String) = activity.startActivityForResult(
                Intent(activity, ImagePickerActivity::class.java).putExtra(EXTRA_AUTHORITY, "$packageName.provider"), requestCode)

        @JvmStatic
        fun openGallery(activity: Activity, requestCode: Int, multiSelect: Boolean) = activity.startActivityForResult(
                Intent(activity, ImagePickerActivity::class.java).putExtra(EXTRA_MULTI_SELECT, multiSelect), requestCode)
    }
}
