// Stand-in for androidx.fragment's FragmentTransaction: fragments to add, applied on commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Fragment> added = new ArrayList<>();
    private boolean committed;

    FragmentTransaction(FragmentManager manager) { this.manager = manager; }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        fragment.containerId = containerViewId;
        fragment.id = containerViewId;
        fragment.tag = tag;
        added.add(fragment);
        return this;
    }

    /** Applies the transaction at once (AndroidX posts it to the main thread; nothing here depends on that). */
    public int commit() {
        if (committed) throw new IllegalStateException("commit already called");
        committed = true;
        for (Fragment f : added) manager.add(f);
        return 0;
    }
}
