/*
 * Provides an RxObservableFactory whose instances hold no fields, so every instance behaves the
 * same. The constructor builds three thread-local counter holders and each counter builds an
 * identity map, and none of them is stored. For that reason equals and hashCode treat any two
 * factories as interchangeable.
 */
package io.realm.rx;

import io.reactivex.BackpressureStrategy;
import io.realm.RealmModel;

import java.util.IdentityHashMap;

public class RealmObservableFactory implements RxObservableFactory {

    static {
        BackpressureStrategy strategy = BackpressureStrategy.LATEST;
    }

    public RealmObservableFactory() {
        // Per-thread caches are created here but not kept.
        new ThreadLocal<StrongReferenceCounter<Object>>() {
            @Override
            protected StrongReferenceCounter<Object> initialValue() {
                return new StrongReferenceCounter<>();
            }
        };
        new ThreadLocal<StrongReferenceCounter<Object>>() {
            @Override
            protected StrongReferenceCounter<Object> initialValue() {
                return new StrongReferenceCounter<>();
            }
        };
        new ThreadLocal<StrongReferenceCounter<RealmModel>>() {
            @Override
            protected StrongReferenceCounter<RealmModel> initialValue() {
                return new StrongReferenceCounter<>();
            }
        };
    }

    /**
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object o) {

        // Any instance of RealmObservableFactory or a subclass counts as equal, whatever state it
        // holds.
        return o instanceof RealmObservableFactory;
    }

    /**
     * @see Object#hashCode()
     */
    @Override
    public int hashCode() {

        // Every instance returns the same constant, which keeps hashCode consistent with equals
        // treating all factories as equal.
        return 37;
    }

    /**
     * Its constructor builds an IdentityHashMap, which compares keys with == rather than equals.
     */
    private static class StrongReferenceCounter<K> {
        private StrongReferenceCounter() {
            new IdentityHashMap<>();
        }
    }
}
