// Stand-in for Realm Java's RealmModel marker interface (Realm's native core does not load on the JVM).
package io.realm;

public interface RealmModel {
}
