/*
 * Lets the user collect image paths in a list and submit them through MenuUpdatePresenter.
 * DaggerMenuUpdateComponent injects the dependencies at the start of onCreate, before any view is
 * built. The gallery picker returns images through onActivityResult, and each path is appended to
 * UpdateImageAdapter; onItemsChanged keeps the empty view and the send button in step with whether
 * the list has items. The activity is also the presenter's view: it shows a blocking progress
 * dialog while a request runs, toasts errors and closes after a successful submit.
 */
package sd.lemon.food.restaurant.menuupdate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.picasso.Picasso
import evmelor.com.picker.ImagePickerActivity
import evmelor.com.picker.model.Image
import sd.lemon.food.restaurant.R
import sd.lemon.food.restaurant.commons.BaseActivity
import sd.lemon.food.restaurant.menuupdate.di.DaggerMenuUpdateComponent
import sd.lemon.food.restaurant.menuupdate.di.MenuUpdateModule

/**
 * Photos of the new menu, picked from the gallery (several at once), sent as one update request.
 */
class RequestMenuUpdateActivity : BaseActivity(), MenuUpdateView, UpdateImageAdapter.OnItemActionListener {

    /**
     * Public lateinit so the members injector can assign it; reading it before inject runs in
     * onCreate throws.
     */
    lateinit var presenter: MenuUpdatePresenter
    lateinit var picasso: Picasso

    private lateinit var adapter: UpdateImageAdapter
    private lateinit var emptyView: View
    private lateinit var sendButton: Button
    private lateinit var loadingDialog: MaterialDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the adapter is built below, because that reads picasso.
        DaggerMenuUpdateComponent.builder()
                .appComponent(appComponent)
                .menuUpdateModule(MenuUpdateModule(this))
                .build()
                .inject(this)
        setContentView(R.layout.activity_request_menu_update)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.request_menu_update)
        emptyView = findViewById(R.id.empty_view)
        sendButton = findViewById(R.id.button_send)
        // Starts with an empty list; the activity is passed twice, as context and as item
        // listener.
        adapter = UpdateImageAdapter(this, picasso, this, ArrayList())
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        recyclerView.adapter = adapter
        // Not cancelable, so the user cannot dismiss it while a request runs; progress(true, 0)
        // makes it an indeterminate spinner.
        loadingDialog = MaterialDialog.Builder(this).content(R.string.please_wait).cancelable(false).progress(true, 0).build()
        findViewById<View>(R.id.button_add_photos).setOnClickListener {
            // The picker's result comes back to onActivityResult under REQUEST_IMAGES.
            ImagePickerActivity.openGallery(this, REQUEST_IMAGES, true)
        }
        // Sends whatever items the adapter holds at tap time.
        sendButton.setOnClickListener { presenter.submitUpdate(adapter.getItems()) }
        // Run once at start, so an empty list shows the empty view and a disabled send button
        // before any photo is added.
        onItemsChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGES && resultCode == Activity.RESULT_OK) {
            // Expects the picker's image list in the result; if data or the list is null, the !!
            // throws. Paths are appended in the order returned.
            data!!.getParcelableArrayListExtra<Image>(ImagePickerActivity.EXTRA_IMAGES)!!.forEach { adapter.add(it.imagePath) }
        }
    }

    /**
     * Row taps do nothing on this screen.
     */
    override fun onItemClick(view: View, position: Int, item: String) {}

    /**
     * Removal is by the position the adapter reports for the tapped row.
     */
    override fun onDeleteClick(position: Int, item: String) = adapter.removeAt(position)

    /** Nothing to send until a photo is added. */
    override fun onItemsChanged() {
        emptyView.visibility = if (adapter.isEmpty()) View.VISIBLE else View.GONE
        sendButton.isEnabled = !adapter.isEmpty()
    }

    override fun onSubmitSuccess() {
        Toast.makeText(this, R.string.menu_update_sent, Toast.LENGTH_LONG).show()
        // Closing the screen leads to onDestroy, which unsubscribes the presenter.
        finish()
    }

    /**
     * Every menu item, the up arrow included, acts as back and is reported handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        presenter.unsubscribe()
        super.onDestroy()
    }

    override fun toggleLoadingIndicator(isVisible: Boolean) = if (isVisible) loadingDialog.show() else loadingDialog.dismiss()

    override fun showErrorMessage(message: String?) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    override fun showErrorMessage(messageResId: Int) = Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()

    override fun showTimeoutMessage() = showErrorMessage(R.string.error_timeout)

    override fun redirectToLoginPage() = redirectToLogin()

    companion object {
        // Matched in onActivityResult so only replies to the gallery request are read.
        private const val REQUEST_IMAGES = 61
    }
}
