/*
 * Checks the set through its public calls. Values are found after insertion, including 0 and
 * negatives, and absent values are not. A repeat does not raise the count, and merge gives a union
 * that a walk yields once per value. reset leaves an empty set that can be refilled.
 */
package com.taltazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;
import org.junit.jupiter.api.Test;

class CuckooFilterTest {

    @Test
    void insertedValuesAreFoundAsTheSetGrows() {
        CuckooFilter f = new CuckooFilter();
        assertFalse(f.contains(0L));
        f.insert(0L);
        f.insert(-7L);
        for (long v = 1; v <= 30; v++) {
            f.insert(v * 1000003L);
        }
        f.insert(-7L);
        // 0, -7 and the thirty multiples make 32; the second insert of -7 must not be counted.
        assertEquals(32, f.getCount());
        assertTrue(f.contains(0L));
        assertTrue(f.contains(-7L));
        for (long v = 1; v <= 30; v++) {
            assertTrue(f.contains(v * 1000003L));
        }
        assertFalse(f.contains(7L));
    }

    @Test
    void mergeThenWalkGivesEachValueOnce() {
        CuckooFilter f = new CuckooFilter();
        f.insert(5L);
        CuckooFilter other = new CuckooFilter();
        other.insert(0L);
        other.insert(5L);
        other.insert(-3L);
        f.merge(other);
        assertEquals(3, f.getCount());
        Set<Long> seen = new HashSet<>();
        f.rewind();
        while (f.advance()) {
            // HashSet.add returns false on a repeat, so this fails if the walk yields any value
            // twice.
            assertTrue(seen.add(f.getCurrentValue()));
        }
        assertEquals(Set.of(0L, 5L, -3L), seen);
    }

    @Test
    void resetEmptiesTheSetForRefilling() {
        CuckooFilter f = new CuckooFilter();
        f.insert(0L);
        f.insert(42L);
        f.reset();
        assertEquals(0, f.getCount());
        assertFalse(f.contains(0L));
        assertFalse(f.contains(42L));
        // After reset the walk must end at once, and a later insert must work as on a new set.
        f.rewind();
        assertFalse(f.advance());
        f.insert(42L);
        assertTrue(f.contains(42L));
        assertEquals(1, f.getCount());
    }
}
