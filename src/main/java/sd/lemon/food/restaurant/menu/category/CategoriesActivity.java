/*
 * Shows the restaurant's menu categories and lets the user add, edit, delete and reorder them
 * through CategoryPresenter. onCreate binds views, injects dependencies, sets up the list with
 * CategoryAdapter, attaches itself as the presenter's view and starts loading; the presenter
 * answers through the CategoryView callbacks. One bottom sheet serves both adding and editing, and
 * deleting needs a confirm dialog. The sort menu item starts an action mode in which rows are
 * dragged and the new order is sent on confirm, and exitSortMode undoes what onCreateActionMode
 * changed.
 */
package sd.lemon.food.restaurant.menu.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.application.Session;
import sd.lemon.food.restaurant.commons.BaseActivity;
import sd.lemon.food.restaurant.commons.ItemClickListener;
import sd.lemon.food.restaurant.commons.PopupCallback;
import sd.lemon.food.restaurant.commons.widgets.DragItemTouchHelperCallback;
import sd.lemon.food.restaurant.domain.menu.category.model.Category;
import sd.lemon.food.restaurant.menu.category.di.CategoriesModule;
import sd.lemon.food.restaurant.menu.category.di.DaggerCategoriesComponent;
import sd.lemon.food.restaurant.menu.item.itemslist.CategoryItemsActivity;

public class CategoriesActivity extends BaseActivity implements
        PopupCallback<Category>, CategoryView, SwipeRefreshLayout.OnRefreshListener,
        ItemClickListener<Category>, ActionMode.Callback {

    /**
     * Set by initDependencies, so it is null until onCreate has run that step.
     */
    CategoryPresenter presenter;

    Session session;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.empty_view)
    TextView emptyTextView;

    /**
     * Its click and popup listeners point at this activity except during sort mode.
     */
    private CategoryAdapter adapter;
    /**
     * Replaced on each showCategoryDialog call; the sheet's buttons dismiss whichever sheet this
     * field holds at click time.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Created in onCreateActionMode and detached in exitSortMode; null before the first sort.
     */
    private ItemTouchHelper itemTouchHelper;
    private ActionMode actionMode;

    /**
     * Holds the last non-empty list shown, extended by onCategoryAdded; stays null while loads
     * come back empty and no category has been added.
     */
    private List<Category> categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_categories);
        // Binding fills the view fields used below; injection then supplies the presenter before
        // it is attached.
        ButterKnife.bind(this);
        initDependencies();

        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.categories);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                this,
                LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size tells RecyclerView that content changes do not resize the list itself, which
        // spares a full layout pass on each change.
        recyclerView.setHasFixedSize(true);

        adapter = new CategoryAdapter(this);
        adapter.setItemClickListener(this);
        adapter.setPopupCallback(this);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Attaching before loading gives the presenter a view to report results and loading state
        // to.
        presenter.attachView(this);
        presenter.loadCategories();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.categories_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.dispose();
        presenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_sort) {
            // Starting the mode calls onCreateActionMode on this activity; the handle is kept so
            // the sort callbacks can close it.
            actionMode = startSupportActionMode(this);
        } else if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void redirectToLoginPage() {
        redirectToLogin();
    }

    @Override
    public void showErrorMessage(String error) {
        Snackbar.make(coordinatorLayout, error, Snackbar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showErrorMessage(int resId) {
        Snackbar.make(coordinatorLayout, resId, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showTimeoutMessage() {
        Snackbar.make(coordinatorLayout, R.string.error_timeout, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void toggleLoadingIndicator(boolean active) {
        // The swipe spinner serves as the loading indicator.
        swipeRefreshLayout.setRefreshing(active);
    }

    @Override
    public void onSortError() {
        // Refills the adapter from the stored categories list, then leaves sort mode.
        adapter.addItems(categories);
        exitSortMode(actionMode);
    }

    @Override
    public void onSortSuccess() {
        exitSortMode(actionMode);

        new MaterialDialog.Builder(this)
                .title(R.string.category_sort_success_dialog_title)
                .content(R.string.category_sort_success_dialog_content)
                .positiveText(R.string.ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onClick(View view, Category category, int position) {
        // The category travels as the "category" extra, so Category must be Parcelable or
        // Serializable for putExtra to accept it.
        Intent intent = new Intent(this, CategoryItemsActivity.class);
        intent.putExtra("category", category);
        startActivity(intent);
    }

    @Override
    public void onDeleteClicked(final int position, final Category category) {
        // Deletion runs only after confirmation. The category is passed through so its row can be
        // removed when the presenter reports success.
        new MaterialDialog.Builder(this)
                .title(R.string.delete_category_dialog_title)
                .content(R.string.are_you_message_dialog_content)
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.deleteCategory(category);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onEditClicked(int position, Category category) {
        // A real position selects the edit branch of showCategoryDialog, which prefills both
        // names.
        showCategoryDialog(category, position);
    }

    @Override
    public void onRefresh() {
        presenter.retryFetch();
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Closing the mode from its own controls also restores the normal list behaviour.
        exitSortMode(actionMode);
    }

    @Override
    public void showCategories(List<Category> categories) {
        // An empty result only shows the empty view; the adapter and the categories field keep
        // what they had. Example: a first load with no rows leaves categories null until
        // onCategoryAdded creates it.
        if (categories.isEmpty()) {
            emptyTextView.setVisibility(View.VISIBLE);
        } else {
            adapter.addItems(categories);
            this.categories = categories;
            emptyTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCategoryAdded(Category category) {
        Snackbar.make(coordinatorLayout, R.string.category_add, Snackbar.LENGTH_SHORT).show();
        adapter.add(category);
        // no list is kept yet when the first load returned no categories
        if (categories == null) {
            categories = new ArrayList<>();
        }
        categories.add(category);
        // The first added category hides the empty view shown after an empty load.
        emptyTextView.setVisibility(View.GONE);
    }

    @OnClick(R.id.fab_add)
    public void addCategory(View view) {
        // A null category with -1 selects the add branch of showCategoryDialog.
        showCategoryDialog(null, -1);
    }

    @Override
    public void onCategoryDeleted(Category category) {
        adapter.remove(category);

        // Deleting the last row brings back the empty view.
        if (adapter.isEmpty()) {
            emptyTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCategoryUpdated() {
        // An update reloads the whole list through retryFetch instead of patching the edited row.
        presenter.retryFetch();
    }


    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returning false tells the framework the menu was not changed here.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // Any item in the action mode sends the adapter's current list, in its dragged order, to
        // the presenter.
        presenter.sortCategories(adapter.getCategories());

        return true;
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // Refresh and the row click and popup listeners are switched off so that a reload or an
        // edit cannot disturb the list while it is being reordered.
        swipeRefreshLayout.setEnabled(false);

        adapter.setItemClickListener(null);
        adapter.setPopupCallback(null);

        DragItemTouchHelperCallback callback = new DragItemTouchHelperCallback.Builder(
                3, 0)
                .setDragEnabled(true)
                .onItemDragListener(new DragItemTouchHelperCallback.OnItemDragListener() {
                    @Override
                    public void onItemDragged(int fromPosition, int toPosition) {
                        // The move is drawn first, then the same two positions are swapped in the
                        // adapter's list so the data matches the screen. Example: dragging row 2
                        // onto row 3 swaps entries 2 and 3, and that order is what
                        // onActionItemClicked sends.
                        adapter.notifyItemMoved(fromPosition, toPosition);

                        Collections.swap(adapter.getCategories(), fromPosition, toPosition);
                    }
                })
                .build();


        itemTouchHelper = new ItemTouchHelper(callback);
        // A fresh helper is attached for each sort session; exitSortMode detaches it.
        itemTouchHelper.attachToRecyclerView(recyclerView);

        actionMode.getMenuInflater().inflate(R.menu.order_category, menu);
        actionMode.setTitle(R.string.sort_categories_title);
        actionMode.setSubtitle(R.string.sort_categories_subtitle);

        // Returning true lets the action mode be shown.
        return true;
    }

    /**
     * Undoes onCreateActionMode: finishes the mode, restores the listeners and refresh, and
     * detaches the drag helper. It needs an action mode and an itemTouchHelper set by a sort
     * session.
     */
    private void exitSortMode(ActionMode actionMode) {
        actionMode.finish();

        adapter.setItemClickListener(this);
        adapter.setPopupCallback(this);
        swipeRefreshLayout.setEnabled(true);

        itemTouchHelper.attachToRecyclerView(null);
    }

    private void initDependencies() {
        // Builds the category component from the app component and a new CategoriesModule, then
        // fills this activity's injected fields.
        DaggerCategoriesComponent.builder()
                .appComponent(getAppComponent())
                .module(new CategoriesModule())
                .build()
                .inject(this);
    }

    private void showCategoryDialog(Category category, int position) {
        boolean editing = false;
        // Edit mode needs both a category and a real position. Example: (null, -1) from the add
        // button opens an empty sheet, while (category, 2) from a row popup opens it prefilled.
        if (category != null && position != -1) {
            editing = true;
        }

        // No parent is given because the sheet becomes the dialog's content below.
        View sheetView = LayoutInflater.from(CategoriesActivity.this)
                .inflate(R.layout.bottom_sheet_add_category, null, false);

        final EditText arabicNameEditText = sheetView.findViewById(R.id.arabic_name_edit_text);
        final TextView textView = sheetView.findViewById(R.id.textView);
        final EditText englishNameEditText = sheetView.findViewById(R.id.english_name_edit_text);
        Button saveButton = sheetView.findViewById(R.id.button_save);
        Button cancelButton = sheetView.findViewById(R.id.button_cancel);

        if (editing) {
            arabicNameEditText.setText(category.getArName());
            englishNameEditText.setText(category.getEnName());
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time; it is assigned below before show, so it holds
                // this sheet.
                bottomSheetDialog.dismiss();
            }
        });

        // editing is reassigned above, so the anonymous listener needs a final copy to capture.
        final boolean finalEditing1 = editing;
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String arabicName = arabicNameEditText.getText().toString();
                final String englishName = englishNameEditText.getText().toString();

                // Both names are required, but only zero-length text is refused, so a name made of
                // spaces passes. After a refusal the sheet stays open.
                if (arabicName.isEmpty()) {
                    showErrorMessage(R.string.arabic_category_name_empty);
                    return;
                }

                if (englishName.isEmpty()) {
                    showErrorMessage(R.string.english_category_name_empty);
                    return;
                }

                if (finalEditing1) {
                    // Editing sends the position and the category's id; adding sends only the
                    // names.
                    presenter.updateCategory(position, arabicName, englishName, category.getCategoryId());
                } else {
                    presenter.addCategory(arabicName, englishName);
                }
                // The sheet closes as soon as the request is handed over, before any result
                // arrives.
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog = new BottomSheetDialog(CategoriesActivity.this);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
    }
}
