package io.realm.p;

import io.reactivex.BackpressureStrategy;
import io.realm.RealmModel;

import java.util.IdentityHashMap;

/**
 * Every instance equals every other and shares one hash code, so any two instances are
 * interchangeable as keys.
 */
public class a implements b {

    static {
        BackpressureStrategy strategy = BackpressureStrategy.LATEST;
    }

    public a() {
        // Per-thread caches are created here but not kept.
        new ThreadLocal<d_2<Object>>() {
            @Override
            protected d_2<Object> initialValue() {
                return new d_2<>();
            }
        };
        new ThreadLocal<d_2<Object>>() {
            @Override
            protected d_2<Object> initialValue() {
                return new d_2<>();
            }
        };
        new ThreadLocal<d_2<RealmModel>>() {
            @Override
            protected d_2<RealmModel> initialValue() {
                return new d_2<>();
            }
        };
    }

    /**
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object o) {

        // Any instance of a or a subclass counts as equal, whatever state it holds.
        return o instanceof a;
    }

    /**
     * @see Object#hashCode()
     */
    @Override
    public int hashCode() {

        // The hash is constant so that all equal instances share one hash code, as equals
        // requires.
        return 37;
    }

    private static class d_2<K> {
        private d_2() {
            new IdentityHashMap<>();
        }
    }
}
