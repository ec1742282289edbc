/*
 * Stand-in for io.realm.exceptions.RealmPrimaryKeyConstraintException of the Realm Java library,
 * whose native engine can't load on the JVM (see io.realm.RealmStore): thrown when an object is
 * copied or inserted with a primary key that is already stored.
 */
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
