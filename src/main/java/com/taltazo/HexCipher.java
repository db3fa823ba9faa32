package com.taltazo;

public class HexCipher {

    private static final int[] PRIMES = {
            5, 11, 17, 37, 67, 131, 257, 521, 1031, 2053, 4099, 8209, 16411,
            32771, 65537, 131101, 262147, 524309, 1048583, 2097169, 4194319,
            8388617, 16777259, 33554467, 67108879, 134217757, 268435459,
            536870923, 1073741827, 2147383649
    };

    private CuckooFilter newValues;
    private long[] keys;
    private long[] values;

    private int probeIndex;
    private int probeStep;

    private long lookupKey;
    private long lastValue;

    private long currentKey;

    private int sizeIndex;
    private int count;

    public HexCipher() {
        sizeIndex = 0;
        keys = new long[PRIMES[sizeIndex]];
        values = new long[PRIMES[sizeIndex]];
        count = 0;
        newValues = new CuckooFilter();
    }

    // Stores a pair where startLookup/nextMatch look for it; one key can hold several values.
    public void put(long key, long value) {
        if (key == 0L) {
            key = Long.MAX_VALUE;
        }
        int index = (int) ((key & Long.MAX_VALUE) % keys.length);
        int step = 1 + (int) ((key & Long.MAX_VALUE) % (keys.length - 2L));
        while (keys[index] != 0L) {
            index = (index + step) % keys.length;
        }
        keys[index] = key;
        values[index] = value;
        // Keeping at most half the slots used lets every chain end in an empty slot.
        if (++count * 2 > keys.length) {
            long[] oldKeys = keys;
            long[] oldValues = values;
            keys = new long[PRIMES[++sizeIndex]];
            values = new long[keys.length];
            count = 0;
            for (int i = 0; i < oldKeys.length; i++) {
                if (oldKeys[i] != 0L) {
                    put(oldKeys[i], oldValues[i]);
                }
            }
        }
    }

    // Key 0 is stored as Long.MAX_VALUE, since 0 marks an empty slot.
    public void startLookup(long key) {
        if (key == 0L) {
            key = Long.MAX_VALUE;
        }
        lookupKey = key;
        probeIndex = (int) ((key & Long.MAX_VALUE) % keys.length);
        // Step is 1 to length-2, never 0, so 0 marks a full scan in nextMatch; the table needs at
        // least three slots. Masking the sign bit keeps both remainders non-negative.
        probeStep = 1 + (int) ((key & Long.MAX_VALUE) % (keys.length - 2L));
    }

    // Repeatedly adds to f every value reached from its members until nothing new is found.
    public void expandClosure(CuckooFilter f) {
        while (true) {
            newValues.reset();
            f.rewind();
            while (f.advance()) {
                startLookup(f.getCurrentValue());
                while (nextMatch()) {
                    long value = getStateValue();
                    if (!f.contains(value)) {
                        // New values are gathered apart and merged after the pass, so f is not
                        // changed while being walked.
                        newValues.insert(value);
                    }
                }
            }
            // A pass that finds nothing new ends the loop.
            if (newValues.getCount() == 0) {
                return;
            }
            f.merge(newValues);
        }
    }

    public boolean nextMatch() {
        if (probeStep == 0) {
            // Walk every occupied slot; Long.MIN_VALUE slots are skipped.
            while (probeIndex < keys.length) {
                currentKey = keys[probeIndex];
                if (currentKey != 0L && currentKey != Long.MIN_VALUE) {
                    if (currentKey == Long.MAX_VALUE) {
                        currentKey = 0L;
                    }
                    lastValue = values[probeIndex];
                    probeIndex++;
                    return true;
                }
                probeIndex++;
            }
            return false;
        }

        // Probe with step probeStep until an empty slot ends the chain.
        while (true) {
            currentKey = keys[probeIndex];
            if (currentKey == 0L) {
                return false;
            }
            if (currentKey == lookupKey) {
                if (currentKey == Long.MAX_VALUE) {
                    currentKey = 0L;
                }
                lastValue = values[probeIndex];
                // Advance before returning so the next call continues the chain and finds more
                // slots holding the same key.
                probeIndex = (probeIndex + probeStep) % keys.length;
                return true;
            }
            probeIndex = (probeStep + probeIndex) % keys.length;
        }
    }

    // The value stored beside the key that nextMatch() last matched.
    public long getStateValue() {
        return lastValue;
    }

}
