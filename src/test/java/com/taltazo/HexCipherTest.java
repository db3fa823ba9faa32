/*
 * Checks the key table: a lookup yields every value stored under its key and none for an absent
 * key. nextMatch without a prior startLookup walks all pairs, and expandClosure adds to a set
 * every key reachable along stored pairs. The helpers collect results into sets, so order is not
 * checked.
 */
package com.taltazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.Set;
import org.junit.jupiter.api.Test;

class HexCipherTest {

    private static Set<Long> values(HexCipher h, long key) {
        Set<Long> found = new HashSet<>();
        h.startLookup(key);
        while (h.nextMatch()) {
            found.add(h.getStateValue());
        }
        return found;
    }

    private static Set<Long> members(CuckooFilter f) {
        Set<Long> found = new HashSet<>();
        f.rewind();
        while (f.advance()) {
            found.add(f.getCurrentValue());
        }
        return found;
    }

    @Test
    void lookupGivesEveryValueOfAKey() {
        HexCipher h = new HexCipher();
        h.put(7L, 1L);
        h.put(0L, 9L);
        h.put(7L, 2L);
        for (long k = 100; k < 120; k++) {
            // Keys 100 to 119 each map k to -k, so key 115 must give only -115 among many entries.
            h.put(k, -k);
        }
        assertEquals(Set.of(1L, 2L), values(h, 7L));
        assertEquals(Set.of(9L), values(h, 0L));
        assertEquals(Set.of(-115L), values(h, 115L));
        assertEquals(Set.of(), values(h, 8L));
    }

    @Test
    void nextMatchBeforeAnyLookupWalksEveryPair() {
        HexCipher h = new HexCipher();
        h.put(3L, 30L);
        h.put(0L, 10L);
        h.put(3L, 31L);
        h.put(-4L, 40L);
        Set<Long> found = new HashSet<>();
        // No startLookup was made; the walk must still cover all four pairs, both values under key
        // 3 included.
        while (h.nextMatch()) {
            found.add(h.getStateValue());
        }
        assertEquals(Set.of(30L, 10L, 31L, 40L), found);
    }

    @Test
    void expandClosureAddsEverythingReachable() {
        HexCipher h = new HexCipher();
        h.put(1L, 2L);
        h.put(2L, 3L);
        h.put(3L, 1L);
        h.put(3L, 0L);
        h.put(0L, 4L);
        h.put(9L, 10L);
        CuckooFilter f = new CuckooFilter();
        f.insert(1L);
        // From 1: 1->2, 2->3, then 3->1 and 3->0, then 0->4 give {1, 2, 3, 0, 4}; the cycle back
        // to 1 must not loop forever, and 9->10 stays out as unreachable.
        h.expandClosure(f);
        assertEquals(Set.of(1L, 2L, 3L, 0L, 4L), members(f));

        CuckooFilter lonely = new CuckooFilter();
        lonely.insert(50L);
        // 50 has no pairs, so the set must come back unchanged.
        h.expandClosure(lonely);
        assertEquals(Set.of(50L), members(lonely));
    }
}
