// Stand-in for Realm Java's RealmConfiguration (Realm's native core does not load on the JVM): the schema modules and migration rule.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RealmConfiguration {
    private final List<Object> modules;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        modules = Collections.unmodifiableList(new ArrayList<>(builder.modules));
        deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private final List<Object> modules = new ArrayList<>();
        private boolean deleteRealmIfMigrationNeeded;

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            modules.add(baseModule);
            modules.addAll(Arrays.asList(additionalModules));
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
