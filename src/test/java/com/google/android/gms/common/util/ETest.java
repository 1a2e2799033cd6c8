package com.google.android.gms.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Job 14: the set and map factories of com.google.android.gms.common.util.e.
 */
@RunWith(RobolectricTestRunner.class)
public class ETest {

    @Test
    public void mapsKeepTheLastValueOfARepeatedKeyAndRefuseChanges() {
        Map<String, Integer> map = e.a("a", 1, "b", 2, "a", 3);
        assertEquals(2, map.size());
        assertEquals(Integer.valueOf(3), map.get("a"));
        Map<String, Integer> six = e.a("a", 1, "b", 2, "c", 3, "d", 4, "e", 5, "f", 6);
        assertEquals(6, six.size());
        try {
            map.put("c", 4);
            fail("the map is unmodifiable");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void setsCollapseDuplicatesOnEveryPath() {
        assertTrue(e.a().isEmpty());
        assertEquals(new HashSet<>(Arrays.asList("x")), e.a("x"));
        assertEquals(new HashSet<>(Arrays.asList("x")), e.a("x", "x"));
        assertEquals(new HashSet<>(Arrays.asList("x", "y")), e.a("x", "y", "x"));
        assertEquals(new HashSet<>(Arrays.asList("w", "x", "y")), e.a("w", "x", "y", "w"));
        Integer[] many = new Integer[300];
        for (int i = 0; i < many.length; i++) {
            many[i] = i % 280;
        }
        Set<Integer> large = e.a(many);
        assertEquals(280, large.size());
        try {
            large.add(-1);
            fail("the set is unmodifiable");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
