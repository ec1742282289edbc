/*
 * Stand-in for io.realm.ObjectChangeSet of the Realm Java library, whose native engine can't load
 * on the JVM (see RealmStore): what one commit did to one object.
 */
package io.realm;

public interface ObjectChangeSet {
    boolean isDeleted();

    String[] getChangedFields();

    boolean isFieldChanged(String fieldName);
}
