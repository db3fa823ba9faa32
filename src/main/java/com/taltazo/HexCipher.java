package com.taltazo;

public class HexCipher {

    private static final int[] PRIMES = {
            5, 11, 17, 37, 67, 131, 257, 521, 1031, 2053, 4099, 8209, 16411,
            32771, 65537, 131101, 262147, 524309, 1048583, 2097169, 4194319,
            8388617, 16777259, 33554467, 67108879, 134217757, 268435459,
            536870923, 1073741827, 2147383649
    };

    private CuckooFilter cipherState;
    private long[] encryptedBlocks;
    private long[] data;

    private int indexA;
    private int indexB;

    private long stateLow;
    private long lastValue;

    private long currentValue;

    private int sizeIndex;
    private int count;

    public HexCipher() {
        sizeIndex = 0;
        encryptedBlocks = new long[PRIMES[sizeIndex]];
        data = new long[PRIMES[sizeIndex]];
        count = 0;
        cipherState = new CuckooFilter();
    }

    // Stores a pair where startLookup/nextMatch look for it; one key can hold several values.
    public void put(long key, long value) {
        if (key == 0L) {
            key = Long.MAX_VALUE;
        }
        int index = (int) ((key & Long.MAX_VALUE) % encryptedBlocks.length);
        int step = 1 + (int) ((key & Long.MAX_VALUE) % (encryptedBlocks.length - 2L));
        while (encryptedBlocks[index] != 0L) {
            index = (index + step) % encryptedBlocks.length;
        }
        encryptedBlocks[index] = key;
        data[index] = value;
        // Keeping at most half the slots used lets every chain end in an empty slot.
        if (++count * 2 > encryptedBlocks.length) {
            long[] keys = encryptedBlocks;
            long[] values = data;
            encryptedBlocks = new long[PRIMES[++sizeIndex]];
            data = new long[encryptedBlocks.length];
            count = 0;
            for (int i = 0; i < keys.length; i++) {
                if (keys[i] != 0L) {
                    put(keys[i], values[i]);
                }
            }
        }
    }

    // Key 0 is stored as Long.MAX_VALUE, since 0 marks an empty slot.
    public void startLookup(long l) {
        if (l == 0L) {
            l = Long.MAX_VALUE;
        }
        stateLow = l;
        indexA = (int) ((l & Long.MAX_VALUE) % encryptedBlocks.length);
        // Step is 1 to length-2, never 0, so 0 marks a full scan in nextMatch; the table needs at
        // least three slots. Masking the sign bit keeps both remainders non-negative.
        indexB = 1 + (int) ((l & Long.MAX_VALUE) % (encryptedBlocks.length - 2L));
    }

    // Repeatedly adds to f every value reached from its members until nothing new is found.
    public void expandClosure(CuckooFilter f) {
        while (true) {
            cipherState.reset();
            f.rewind();
            while (f.advance()) {
                startLookup(f.getCurrentValue());
                while (nextMatch()) {
                    long l = getStateValue();
                    if (!f.contains(l)) {
                        // New values are gathered apart and merged after the pass, so f is not
                        // changed while being walked.
                        cipherState.insert(l);
                    }
                }
            }
            int count = cipherState.getCount();
            // A pass that finds nothing new ends the loop.
            if (count == 0) {
                return;
            }
            f.merge(cipherState);
        }
    }

    public boolean nextMatch() {
        if (indexB == 0) {
            // Walk every occupied slot; Long.MIN_VALUE slots are skipped.
            while (indexA < encryptedBlocks.length) {
                currentValue = encryptedBlocks[indexA];
                if (currentValue != 0L && currentValue != Long.MIN_VALUE) {
                    if (currentValue == Long.MAX_VALUE) {
                        currentValue = 0L;
                    }
                    lastValue = data[indexA];
                    indexA++;
                    return true;
                }
                indexA++;
            }
            return false;
        }

        // Probe with step indexB until an empty slot ends the chain.
        while (true) {
            currentValue = encryptedBlocks[indexA];
            if (currentValue == 0L) {
                return false;
            }
            if (currentValue == stateLow) {
                if (currentValue == Long.MAX_VALUE) {
                    currentValue = 0L;
                }
                lastValue = data[indexA];
                // Advance before returning so the next call continues the chain and finds more
                // slots holding the same key.
                indexA = (indexA + indexB) % encryptedBlocks.length;
                return true;
            }
            indexA = (indexB + indexA) % encryptedBlocks.length;
        }
    }

    // The value stored beside the key that nextMatch() last matched.
    public long getStateValue() {
        return lastValue;
    }

}
