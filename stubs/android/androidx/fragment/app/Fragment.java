// Stand-in for androidx.fragment's Fragment: a piece of a FragmentActivity's screen run by its FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity host;
    int state, index, id, containerId;
    String tag;
    boolean inLayout;
    View view;
    private Bundle arguments;
    private boolean retainInstance;

    public void setArguments(Bundle args) { arguments = args; }
    public Bundle getArguments() { return arguments; }
    public FragmentActivity getActivity() { return host; }
    public Context getContext() { return host; }

    public Context requireContext() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return host;
    }

    public Resources getResources() { return requireContext().getResources(); }
    public String getString(int resId) { return getResources().getString(resId); }
    public void setRetainInstance(boolean retain) { retainInstance = retain; }

    public void startActivity(Intent intent) { requireHost().startActivity(intent); }

    /** The result comes back to {@link #onActivityResult} through the host activity. */
    public void startActivityForResult(Intent intent, int requestCode) {
        // Keeps only the low 16 bits of requestCode without complaint, where AndroidX throws for
        // larger codes; here a code of 0x10001 comes back to onActivityResult as 1.
        requireHost().startActivityForResult(intent, ((index + 1) << 16) + (requestCode & 0xffff));
    }

    private FragmentActivity requireHost() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        return host;
    }

    public void onAttach(Context context) {}
    public void onCreate(Bundle savedInstanceState) {}
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void onViewCreated(View view, Bundle savedInstanceState) {}
    public void onActivityCreated(Bundle savedInstanceState) {}
    public void onStart() {}
    public void onResume() {}
    public void onPause() {}
    public void onStop() {}
    public void onDestroyView() {}
    public void onDestroy() {}
    public void onDetach() {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
