// Stand-in for Realm Java's RealmObject base class (Realm's native core does not load on the JVM).
package io.realm;

public abstract class RealmObject implements RealmModel {
}
