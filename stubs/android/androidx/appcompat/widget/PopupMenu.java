// Stand-in for androidx.appcompat's PopupMenu: wraps the framework PopupMenu.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public class PopupMenu {
    private final android.widget.PopupMenu popup;

    public PopupMenu(Context context, View anchor) { this(context, anchor, android.view.Gravity.NO_GRAVITY); }

    public PopupMenu(Context context, View anchor, int gravity) { popup = new android.widget.PopupMenu(context, anchor, gravity); }

    public Menu getMenu() { return popup.getMenu(); }
    public MenuInflater getMenuInflater() { return popup.getMenuInflater(); }
    public void inflate(int menuRes) { popup.inflate(menuRes); }
    public void show() { popup.show(); }
    public void dismiss() { popup.dismiss(); }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        popup.setOnMenuItemClickListener(listener == null ? null : listener::onMenuItemClick);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        popup.setOnDismissListener(listener == null ? null : menu -> listener.onDismiss(this));
    }

    public interface OnMenuItemClickListener { boolean onMenuItemClick(MenuItem item); }

    public interface OnDismissListener { void onDismiss(PopupMenu menu); }
}
