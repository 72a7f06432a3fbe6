// Stand-in for androidx.fragment's FragmentActivity: an Activity that hosts androidx fragments.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FragmentActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() { return fragments; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes to VIEW_CREATED as soon as super.onCreate returns, whereas AndroidX creates
        // fragment views only once the activity starts. A fragment added later in a subclass's
        // onCreate makes its view inside add, so its container must already be in the content
        // view.
        fragments.dispatchState(FragmentManager.VIEW_CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatchState(FragmentManager.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.dispatchState(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.dispatchState(FragmentManager.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatchState(FragmentManager.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatchState(0);
        super.onDestroy();
    }

    /** Results for requests a fragment started go back to that fragment. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!fragments.dispatchActivityResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data);
    }

    /** Makes the fragment of a layout's {@code <fragment android:name=".." android:id=".."/>} tag. */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) return super.onCreateView(parent, name, context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.name, android.R.attr.id, android.R.attr.tag});
        String className = attrs.getAttributeValue(null, "class");
        if (className == null) className = a.getString(0);
        Fragment f;
        try {
            f = (Fragment) getClassLoader().loadClass(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate fragment " + className, e);
        }
        f.id = a.getResourceId(1, 0);
        f.tag = a.getString(2);
        a.recycle();
        f.containerId = parent != null ? parent.getId() : 0;
        return fragments.inflateFromLayout(f, parent instanceof ViewGroup ? (ViewGroup) parent : null);
    }
}
