/*
 * Stand-in for io.realm.RealmList of the Realm Java library, whose native engine can't load on the
 * JVM (see RealmStore). A list held by a stored object is managed: changing it needs a write
 * transaction, and a model object added to it is copied into the store first.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.RandomAccess;

public class RealmList<E> extends AbstractList<E> implements RandomAccess {
    /** The store of the object holding this list, null while unmanaged. */
    transient RealmStore store;
    private final List<E> items = new ArrayList<>();

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        items.addAll(Arrays.asList(objects));
    }

    private E managed(E element) {
        if (store == null) return element;
        store.checkWrite();
        if (element instanceof RealmObject) {
            boolean hasKey = RealmStore.schema(element.getClass()).primaryKey != null;
            return store.copyIn(element, hasKey, new IdentityHashMap<>());
        }
        return element;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int index, E element) {
        return items.set(index, managed(element));
    }

    @Override
    public void add(int index, E element) {
        items.add(index, managed(element));
    }

    @Override
    public E remove(int index) {
        if (store != null) store.checkWrite();
        return items.remove(index);
    }

    public void move(int oldPos, int newPos) {
        if (store != null) store.checkWrite();
        items.add(newPos, items.remove(oldPos));
    }

    public RealmQuery<E> where() {
        if (store == null) throw new UnsupportedOperationException("This method is only available in managed mode.");
        return new RealmQuery<>(Realm.current(store), null, () -> new ArrayList<>(items));
    }

    /** Removes the element; an element that is a model object is deleted from the store as well. */
    public void deleteFromRealm(int location) {
        if (store == null) throw new UnsupportedOperationException("This method is only available in managed mode.");
        E element = items.get(location);
        if (element instanceof RealmObject) ((RealmObject) element).deleteFromRealm();
        else remove(location);
    }

    public boolean isValid() {
        return store == null || !Realm.current(store).isClosed();
    }

    public boolean isLoaded() {
        return true;
    }

    void removeIdentity(Object element) {
        items.removeIf(e -> e == element);
    }

    void restore(List<?> elements) {
        items.clear();
        for (Object e : elements) items.add(cast(e));
    }

    @SuppressWarnings("unchecked")
    private E cast(Object e) {
        return (E) e;
    }
}
