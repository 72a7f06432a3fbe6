// Stand-in for androidx.appcompat's ActionBar: wraps the framework action bar.
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) { this.bar = bar; }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) { bar.setDisplayHomeAsUpEnabled(showHomeAsUp); }
    public void setTitle(int resId) { bar.setTitle(resId); }
    public void setTitle(CharSequence title) { bar.setTitle(title); }
    public CharSequence getTitle() { return bar.getTitle(); }
}
