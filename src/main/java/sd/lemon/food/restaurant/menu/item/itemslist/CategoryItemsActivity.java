/*
 * Screen that lists the items of one category, read from the "category" extra of the launching
 * intent. onCreate injects the presenter and Picasso, binds the views, asks the presenter for the
 * items, and wires up the adapter, swipe-to-refresh and the add button. The presenter then calls
 * back through the CategoryItemsView methods to fill the list, toggle the refresh spinner and show
 * messages. Edit and add both open AddItemActivity with request code 213, and a RESULT_OK answer
 * reloads the list. Delete and visibility changes reach the presenter only through dialogs, and
 * onStop drops the presenter's pending subscriptions.
 */
package sd.lemon.food.restaurant.menu.item.itemslist;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;
import java.util.Locale;

import sd.lemon.food.restaurant.R;
import sd.lemon.food.restaurant.commons.BaseActivity;
import sd.lemon.food.restaurant.commons.ItemClickListener;
import sd.lemon.food.restaurant.commons.PopupCallback;
import sd.lemon.food.restaurant.domain.menu.category.model.Category;
import sd.lemon.food.restaurant.domain.menu.item.model.Item;
import sd.lemon.food.restaurant.menu.item.additem.AddItemActivity;
import sd.lemon.food.restaurant.menu.item.itemslist.di.CategoryItemsModule;
import sd.lemon.food.restaurant.menu.item.itemslist.di.DaggerCategoryItemsComponent;

public class CategoryItemsActivity extends BaseActivity implements CategoryItemsView, ItemClickListener<Item>, PopupCallback<Item> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.fab_add)
    FloatingActionButton floatingActionButton;

    @BindView(R.id.empty_view)
    TextView emptyView;

    /**
     * Set by CategoryItemsActivityInjector while injectDependencies runs, before onCreate uses it.
     */
    ItemsPresenter presenter;

    Picasso picasso;

    private CategoryItemsAdapter adapter;

    /**
     * Read from the intent in onCreate, then passed to the presenter for fetching, refreshing and
     * deleting.
     */
    private Category category;

    /**
     * Builds the Dagger component from the app component and a module given this activity, then
     * injects presenter and picasso. onCreate calls this before presenter.fetchItems.
     */
    private void injectDependencies() {
        DaggerCategoryItemsComponent.Builder builder = DaggerCategoryItemsComponent.builder();
        builder.appComponent(getAppComponent());
        builder.categoryItemsModule(new CategoryItemsModule(this));
        builder.build().inject(this);
    }


    private void showVisibilityDialog(Item item) {
        View view = LayoutInflater.from(this).inflate(R.layout.restauarnt_visible_dialog_layout, null, false);
        RadioGroup radioGroup = view.findViewById(R.id.visibility_group);
        RadioButton visibleRadioButton = view.findViewById(R.id.visibleRadioButton);
        RadioButton hiddenRadioButton = view.findViewById(R.id.hiddenRadioButton);
        // Only the values 1 and 0 pre-check a button; any other value leaves both buttons
        // unchecked.
        if (item.getVisible() == 1) {
            visibleRadioButton.setChecked(true);
        } else if (item.getVisible() == 0) {
            hiddenRadioButton.setChecked(true);
        }

        // The dialog is not cancelable, so it closes only through Cancel or by picking the other
        // radio button.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();

        // The listener is attached after the initial check above, so pre-selecting the current
        // state sends nothing to the presenter. Only a change of selection calls showItem or
        // hideItem. Tapping the button that is already checked fires no change, so Cancel is then
        // the only way out.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.visibleRadioButton:
                        presenter.showItem(item);
                        dialog.dismiss();
                        break;
                    case R.id.hiddenRadioButton:
                        presenter.hideItem(item);
                        dialog.dismiss();
                        break;
                }
            }
        });

        dialog.show();
    }


    /**
     * Asks for confirmation first. The row is only removed later, when the presenter reports
     * success through showItemDeleted.
     */
    @Override
    public void onDeleteClicked(int position, Item item) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(R.string.are_you_message_dialog_content);
        builder.positiveText(R.string.delete);
        builder.negativeText(R.string.cancel);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // The item is handed back to showItemDeleted to remove its row wherever it is then.
                presenter.deleteItem(category, item);
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });

        builder.build().show();
    }

    /**
     * Taps on a whole row are received here but do nothing on this screen.
     */
    @Override
    public void onClick(View view, Item item, int position) {

    }

    @Override
    public void onEditClicked(int position, Item item) {
        // Edit mode sends the item and its category with "launch" set to "edit"; the category is
        // taken from this screen's own intent.
        Intent intent = new Intent(this, AddItemActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("launch", "edit");
        intent.putExtra("category", getIntent().getSerializableExtra("category"));
        // Uses the same request code 213 as the add button, so onActivityResult reloads after
        // either one.
        startActivityForResult(intent, 213);
    }


    @Override
    public void showItemVisible(Item item) {
        // Called after a successful show request; the presenter then also refetches the list.
        Toast.makeText(this, String.format(Locale.ENGLISH, getString(R.string.item_visible_now), item.getName()), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showItemHidden(Item item) {
        Toast.makeText(this, String.format(Locale.ENGLISH, getString(R.string.item_hidden_now), item.getName()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showItemDeleted(Item item) {
        // When the last row goes, the empty view is shown. It stays visible until a refresh starts
        // or a non-empty list arrives.
        adapter.remove(item);
        if (adapter.isEmpty())
            emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 213) {
            if (resultCode == RESULT_OK) {
                // Reads the category from the intent again instead of using the field; both come
                // from the same extra.
                Category category = (Category) getIntent().getSerializableExtra("category");
                presenter.reloadItems(category);
            }
        }
    }

    @Override
    public void showItems(List<Item> items) {
        if (items.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // A non-empty result replaces all rows through addItems.
            adapter.addItems(items);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        Snackbar.make(coordinatorLayout, errorMessage, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(int e) {
        // Takes a string resource id instead of text.
        Snackbar.make(coordinatorLayout, e, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showTimeoutMessage() {
        Snackbar.make(coordinatorLayout, R.string.error_timeout, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void toggleLoadingIndicator(boolean isLoading) {
        // The presenter drives this around every request, so the swipe spinner also appears during
        // deletes and visibility changes.
        refreshLayout.setRefreshing(isLoading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category = (Category) getIntent().getSerializableExtra("category");
        injectDependencies();
        setContentView(R.layout.activity_category_items);
        // Fills the @BindView fields; toolbar and the other views are null before this line.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.items);
        // Started before the adapter exists. This works because results are delivered on
        // AndroidSchedulers.mainThread, which posts them to run after onCreate returns, by which
        // time the adapter below is set.
        presenter.fetchItems(category);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CategoryItemsAdapter(this, picasso);
        adapter.setItemClickListener(this);
        adapter.setPopupCallback(this);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hides the empty view while the reload runs; showItems shows it again if the
                // result is empty.
                emptyView.setVisibility(View.GONE);
                presenter.reloadItems(category);
            }
        });

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Add mode passes only the category, with no item.
                Intent intent = new Intent(getApplicationContext(), AddItemActivity.class);
                intent.putExtra("launch", "add");
                intent.putExtra("category", getIntent().getSerializableExtra("category"));
                startActivityForResult(intent, 213);
            }
        });

        // The visibility button on a row opens the dialog instead of changing visibility directly.
        adapter.setVisibilityListener(new CategoryItemsAdapter.VisibilityListener() {
            @Override
            public void onToggle(Item item) {
                showVisibilityDialog(item);
            }
        });
    }

    @Override
    public void redirectToLoginPage() {
        redirectToLogin();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the home-as-up arrow, closes the screen.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        // Clears the presenter's subscriptions so no callbacks reach the view after it stops; a
        // request still in flight is dropped.
        presenter.unsubscribe();
        super.onStop();
    }
}
