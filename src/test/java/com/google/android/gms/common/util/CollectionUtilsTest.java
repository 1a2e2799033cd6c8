/*
 * Checks that CollectionUtils.mapOf and setOf drop duplicate keys and elements, and that the
 * collections they return throw on change.
 */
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
 * The set and map factories of CollectionUtils.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionUtilsTest {

    @Test
    public void mapsKeepTheLastValueOfARepeatedKeyAndRefuseChanges() {
        // Key a appears twice, so the map has two entries and a maps to the later value, 3.
        Map<String, Integer> map = CollectionUtils.mapOf("a", 1, "b", 2, "a", 3);
        assertEquals(2, map.size());
        assertEquals(Integer.valueOf(3), map.get("a"));
        // Six pairs with distinct keys give six entries.
        Map<String, Integer> six = CollectionUtils.mapOf("a", 1, "b", 2, "c", 3, "d", 4, "e", 5, "f", 6);
        assertEquals(6, six.size());
        try {
            map.put("c", 4);
            fail("the map is unmodifiable");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void setsCollapseDuplicatesOnEveryPath() {
        // Sizes zero through four, some with a repeat, must each equal a HashSet of the distinct
        // elements.
        assertTrue(CollectionUtils.setOf().isEmpty());
        assertEquals(new HashSet<>(Arrays.asList("x")), CollectionUtils.setOf("x"));
        assertEquals(new HashSet<>(Arrays.asList("x")), CollectionUtils.setOf("x", "x"));
        assertEquals(new HashSet<>(Arrays.asList("x", "y")), CollectionUtils.setOf("x", "y", "x"));
        assertEquals(new HashSet<>(Arrays.asList("w", "x", "y")), CollectionUtils.setOf("w", "x", "y", "w"));
        Integer[] many = new Integer[300];
        for (int i = 0; i < many.length; i++) {
            // i % 280 gives 0 to 279 for the first 280 slots and 0 to 19 again for the last 20, so
            // there are 280 distinct values.
            many[i] = i % 280;
        }
        Set<Integer> large = CollectionUtils.setOf(many);
        assertEquals(280, large.size());
        try {
            // Adding any element, even a new one like -1, must throw.
            large.add(-1);
            fail("the set is unmodifiable");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
