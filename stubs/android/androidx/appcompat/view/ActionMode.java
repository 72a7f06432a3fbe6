// Stand-in for androidx.appcompat's ActionMode: wraps the framework action mode an AppCompatActivity started.
package androidx.appcompat.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public class ActionMode {
    private final android.view.ActionMode mode;

    public ActionMode(android.view.ActionMode mode) { this.mode = mode; }

    public MenuInflater getMenuInflater() { return mode.getMenuInflater(); }
    public void setTitle(int resId) { mode.setTitle(resId); }
    public void setSubtitle(int resId) { mode.setSubtitle(resId); }
    public void finish() { mode.finish(); }

    public interface Callback {
        boolean onCreateActionMode(ActionMode mode, Menu menu);
        boolean onPrepareActionMode(ActionMode mode, Menu menu);
        boolean onActionItemClicked(ActionMode mode, MenuItem item);
        void onDestroyActionMode(ActionMode mode);
    }
}
