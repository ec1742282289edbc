/*
 * Stand-in for io.realm.RealmQuery of the Realm Java library, whose native engine can't load on
 * the JVM (see RealmStore). Conditions name model fields (a dotted path follows links and lists)
 * and are all to hold; sort, distinct and limit apply in the order they were called.
 */
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

public class RealmQuery<E> {
    private final Realm realm;
    /** The model class, or null for a query on a list's elements. */
    private final Class<?> clazz;
    private final Supplier<List<?>> source;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    /** The groups of conditions closed by or(); a row matches when one group, or the open one, holds. */
    private final List<Predicate<Object>> alternatives = new ArrayList<>();
    private final List<UnaryOperator<List<E>>> steps = new ArrayList<>();

    RealmQuery(Realm realm, Class<?> clazz, Supplier<List<?>> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
    }

    /** Checks a field path against the model's fields, as the real engine does when a query is built. */
    private void checkPath(String path) {
        Class<?> type = clazz;
        for (String part : path.split("\\.")) {
            if (type == null) return;
            if (!RealmObject.class.isAssignableFrom(type)) {
                throw new IllegalArgumentException("Invalid query: '" + path + "' goes through a field that is no link.");
            }
            Field f = RealmStore.schema(type).field(part);
            type = f.getType();
            if (type == RealmList.class) {
                Type arg = ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
                type = arg instanceof Class ? (Class<?>) arg : null;
            }
        }
    }

    private RealmQuery<E> where(String path, Predicate<Object> test) {
        checkPath(path);
        conditions.add(o -> RealmStore.values(o, path).stream().anyMatch(test));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> or() {
        List<Predicate<Object>> group = new ArrayList<>(conditions);
        alternatives.add(o -> group.stream().allMatch(c -> c.test(o)));
        conditions.clear();
        return this;
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        List<String> allowed = Arrays.asList(values);
        return where(fieldName, allowed::contains);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return where(fieldName, v -> v != null && RealmStore.compare(v, value) < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return where(fieldName, v -> v != null && RealmStore.compare(v, value) <= 0);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length == 0 || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders must match.");
        }
        Comparator<Object> order = null;
        for (int i = 0; i < fieldNames.length; i++) {
            String path = fieldNames[i];
            checkPath(path);
            Comparator<Object> c = (a, b) -> RealmStore.compare(first(a, path), first(b, path));
            if (sortOrders[i] == Sort.DESCENDING) c = c.reversed();
            order = order == null ? c : order.thenComparing(c);
        }
        Comparator<Object> byFields = order;
        steps.add(rows -> {
            List<E> sorted = new ArrayList<>(rows);
            sorted.sort(byFields);
            return sorted;
        });
        return this;
    }

    private static Object first(Object o, String path) {
        List<Object> values = RealmStore.values(o, path);
        return values.isEmpty() ? null : values.get(0);
    }

    /** Keeps the first object of each value of the field. */
    public RealmQuery<E> distinct(String fieldName) {
        checkPath(fieldName);
        steps.add(rows -> {
            Set<Object> seen = new HashSet<>();
            List<E> kept = new ArrayList<>();
            for (E row : rows) {
                if (seen.add(first(row, fieldName))) kept.add(row);
            }
            return kept;
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        steps.add(rows -> new ArrayList<>(rows.subList(0, (int) Math.min(limit, rows.size()))));
        return this;
    }

    @SuppressWarnings("unchecked")
    List<E> run() {
        List<E> rows = new ArrayList<>();
        for (Object o : source.get()) {
            if (conditions.stream().allMatch(c -> c.test(o)) || alternatives.stream().anyMatch(c -> c.test(o))) rows.add((E) o);
        }
        for (UnaryOperator<List<E>> step : steps) rows = step.apply(rows);
        return rows;
    }

    public long count() {
        return run().size();
    }

    /** The largest value of a numeric field, null when no object matches. */
    public Number max(String fieldName) {
        checkPath(fieldName);
        Number max = null;
        for (E row : run()) {
            Number v = (Number) first(row, fieldName);
            if (v != null && (max == null || RealmStore.compare(v, max) > 0)) max = v;
        }
        return max;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, this::run, true);
    }

    /** Results that report themselves to their listeners once loaded, on the calling thread's Looper. */
    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(realm, clazz, this::run, false);
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
