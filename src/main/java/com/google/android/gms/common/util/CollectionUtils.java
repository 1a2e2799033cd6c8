/*
 * Builds small read-only maps and sets. Each factory fills a mutable container from
 * mapWithCapacity or setWithCapacity and then wraps it with Collections.unmodifiableMap or
 * unmodifiableSet. Capacities up to 256 get an ArrayMap or ArraySet, and larger ones a HashMap or
 * HashSet with load factor 1.0. Every caller passes false as the flag argument, and neither helper
 * reads it.
 */
package com.google.android.gms.common.util;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.ArraySet;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CollectionUtils {
    /**
     * Pairs go in from left to right, and put replaces on a repeated key, so
     * mapOf("a",1,"a",2,"b",3) holds two entries with "a" mapped to 2.
     */
    public static <K, V> Map<K, V> mapOf(K k, V v, K k2, V v2, K k3, V v3) {
        Map<K, V> newMapWithCapacity = mapWithCapacity(3, false);
        newMapWithCapacity.put(k, v);
        newMapWithCapacity.put(k2, v2);
        newMapWithCapacity.put(k3, v3);
        return Collections.unmodifiableMap(newMapWithCapacity);
    }

    public static <K, V> Map<K, V> mapOf(K k, V v, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5, K k6, V v6) {
        Map<K, V> newMapWithCapacity = mapWithCapacity(6, false);
        newMapWithCapacity.put(k, v);
        newMapWithCapacity.put(k2, v2);
        newMapWithCapacity.put(k3, v3);
        newMapWithCapacity.put(k4, v4);
        newMapWithCapacity.put(k5, v5);
        newMapWithCapacity.put(k6, v6);
        return Collections.unmodifiableMap(newMapWithCapacity);
    }

    // Small sets use the array-backed implementation, larger ones a hash set.
    private static <T> Set<T> setWithCapacity(int i, boolean flag) {
        // The bound is inclusive: 256 elements still get an ArraySet and 257 a HashSet. With load
        // factor 1.0 the hash set grows only once its table capacity is exceeded.
        if (i <= 256) {
            return new ArraySet<>(i);
        }
        return new HashSet<>(i, 1.0f);
    }

    /**
     * Equal arguments collapse, so setOf(x, x, y) has size 2.
     */
    public static <T> Set<T> setOf(T t, T t2, T t3) {
        Set<T> newSetWithCapacity = setWithCapacity(3, false);
        newSetWithCapacity.add(t);
        newSetWithCapacity.add(t2);
        newSetWithCapacity.add(t3);
        return Collections.unmodifiableSet(newSetWithCapacity);
    }

    /**
     * Lengths 0 and 1 return the empty and singleton sets from Collections, which are already
     * immutable. Lengths 2 and 4 fill a set sized inline, 3 delegates to the three-argument
     * overload, and 5 or more size the set to the array length. A null array throws
     * NullPointerException at tArr.length.
     */
    public static <T> Set<T> setOf(T... tArr) {
        Set newSetWithCapacity;
        switch (tArr.length) {
            case 0:
                return Collections.emptySet();
            case 1:
                return Collections.singleton(tArr[0]);
            case 2:
                T obj = tArr[0];
                Object obj2 = tArr[1];
                newSetWithCapacity = setWithCapacity(2, false);
                newSetWithCapacity.add(obj);
                newSetWithCapacity.add(obj2);
                return Collections.unmodifiableSet(newSetWithCapacity);
            case 3:
                return setOf(tArr[0], tArr[1], tArr[2]);
            case 4:
                obj = tArr[0];
                obj2 = tArr[1];
                T obj3 = tArr[2];
                T obj4 = tArr[3];
                newSetWithCapacity = setWithCapacity(4, false);
                newSetWithCapacity.add(obj);
                newSetWithCapacity.add(obj2);
                newSetWithCapacity.add(obj3);
                newSetWithCapacity.add(obj4);
                return Collections.unmodifiableSet(newSetWithCapacity);
            default:
                newSetWithCapacity = setWithCapacity(tArr.length, false);
                // Elements are added in array order, and later duplicates are dropped.
                Collections.addAll(newSetWithCapacity, tArr);
                return Collections.unmodifiableSet(newSetWithCapacity);
        }
    }

    // Small maps use the array-backed implementation, larger ones a hash map.
    private static <K, V> Map<K, V> mapWithCapacity(int i, boolean flag) {
        // Same inclusive bound as for sets: 256 entries get an ArrayMap and 257 a HashMap.
        if (i <= 256) {
            return new ArrayMap<>(i);
        }
        return new HashMap<>(i, 1.0f);
    }
}
