// Stand-in for androidx.fragment's FragmentManager: keeps a FragmentActivity's fragments in step with its lifecycle.
package androidx.fragment.app;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    static final int CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    private final FragmentActivity host;
    private final List<Fragment> fragments = new ArrayList<>();
    private int state, nextIndex;

    FragmentManager(FragmentActivity host) { this.host = host; }

    public FragmentTransaction beginTransaction() { return new FragmentTransaction(this); }

    public Fragment findFragmentById(int id) {
        for (int i = fragments.size() - 1; i >= 0; i--) if (fragments.get(i).id == id) return fragments.get(i);
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = fragments.size() - 1; i >= 0; i--) if (tag != null && tag.equals(fragments.get(i).tag)) return fragments.get(i);
        return null;
    }

    void add(Fragment f) {
        if (fragments.contains(f)) throw new IllegalStateException("Fragment already added: " + f);
        f.index = nextIndex++;
        fragments.add(f);
        moveToState(f, state);
    }

    /** A {@code <fragment>} tag of a layout being inflated: the fragment makes its view at once. */
    View inflateFromLayout(Fragment f, ViewGroup parent) {
        f.inLayout = true;
        f.index = nextIndex++;
        fragments.add(f);
        moveToState(f, CREATED);
        f.view = f.onCreateView(host.getLayoutInflater(), parent, null);
        if (f.view == null) throw new IllegalStateException("Fragment " + f.getClass().getName() + " did not create a view.");
        if (f.id != 0) f.view.setId(f.id);
        if (f.tag != null) f.view.setTag(f.tag);
        moveToState(f, state);
        return f.view;
    }

    void dispatchState(int newState) {
        state = newState;
        for (Fragment f : new ArrayList<>(fragments)) moveToState(f, newState);
    }

    boolean dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 16) - 1;
        if (index < 0) return false;
        for (Fragment f : fragments) {
            if (f.index == index) f.onActivityResult(requestCode & 0xffff, resultCode, data);
        }
        return true;
    }

    private void moveToState(Fragment f, int newState) {
        if (f.state < CREATED && newState >= CREATED) {
            f.host = host;
            f.onAttach(host);
            // Always passes null as saved state, so unlike AndroidX no fragment gets its saved
            // state back, and setRetainInstance changes nothing here.
            f.onCreate(null);
            f.state = CREATED;
        }
        if (f.state < VIEW_CREATED && newState >= VIEW_CREATED) {
            if (!f.inLayout) {
                ViewGroup container = null;
                if (f.containerId != 0) {
                    container = host.findViewById(f.containerId);
                    if (container == null) throw new IllegalArgumentException("No view found for id 0x"
                            + Integer.toHexString(f.containerId) + " for fragment " + f);
                }
                f.view = f.onCreateView(host.getLayoutInflater(), container, null);
                if (f.view != null && container != null) container.addView(f.view);
            }
            if (f.view != null) f.onViewCreated(f.view, null);
            f.onActivityCreated(null);
            f.state = VIEW_CREATED;
        }
        if (f.state < STARTED && newState >= STARTED) { f.onStart(); f.state = STARTED; }
        if (f.state < RESUMED && newState >= RESUMED) { f.onResume(); f.state = RESUMED; }
        if (f.state > STARTED && newState <= STARTED) { f.onPause(); f.state = STARTED; }
        if (f.state > VIEW_CREATED && newState <= VIEW_CREATED) { f.onStop(); f.state = VIEW_CREATED; }
        if (f.state > CREATED && newState <= CREATED) {
            f.onDestroyView();
            if (f.view != null && f.view.getParent() instanceof ViewGroup) ((ViewGroup) f.view.getParent()).removeView(f.view);
            f.view = null;
            f.state = CREATED;
        }
        if (f.state > 0 && newState <= 0) {
            f.onDestroy();
            f.onDetach();
            f.host = null;
            f.state = 0;
        }
    }
}
