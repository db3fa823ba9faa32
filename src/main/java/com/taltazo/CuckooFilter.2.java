package com.taltazo;

public class CuckooFilter {
    private static final int[] SIZES = {5, 11, 17, 37, 67, 131, 257, 521, 1031, 2053, 4099, 8209,
            16411, 32771, 65537, 131101, 262147, 524309, 1048583, 2097169, 4194319, 8388617, 16777259, 33554467,
            67108879, 134217757, 268435459, 536870923, 1073741827, 2147383649};

    private int sizeIndex = 1;
    // Slot values: 0 = empty, Long.MIN_VALUE = removed, Long.MAX_VALUE = the stored value 0.
    private long[] hexEncrypted;
    private int count;
    private int attempts;
    private long[] backup;

    // Iteration state for rewind()/advance()/getCurrentValue().
    private int pos;
    private long currentValue;

    public void reset() {
        if (count > 0) {
            for (int i = 0; i < hexEncrypted.length; i++) {
                hexEncrypted[i] = 0L;
            }
            count = 0;
            attempts = 0;
        }
    }

    public void insert(long value) {
        if (value == 0L) {
            value = Long.MAX_VALUE;
        }
        // Masking the sign bit keeps the remainder non-negative, so a negative value still gives a
        // valid index.
        int index = (int) ((value & Long.MAX_VALUE) % hexEncrypted.length);
        // The probe moves by step + 1, which is between 1 and length - 2, so it never stays in
        // place or wraps to the same slot.
        int step = (int) ((value & Long.MAX_VALUE) % (hexEncrypted.length - 2L));
        long current = hexEncrypted[index];
        int removedSlot = -1;
        // Open addressing with double hashing; remembers a removed slot for reuse.
        while (current != 0L) {
            if (current == value) {
                return;
            }
            if (current == Long.MIN_VALUE) {
                // The scan continues past removed slots because the value may sit further along
                // the chain.
                removedSlot = index;
            }
            index = (index + step + 1) % hexEncrypted.length;
            current = hexEncrypted[index];
        }
        if (removedSlot != -1) {
            index = removedSlot;
        }
        hexEncrypted[index] = value;
        // Reusing a removed slot leaves count unchanged, since removed slots are still counted.
        if (removedSlot == -1) {
            ++count;
        }
        ++attempts;
        // Keeping at most half the slots used lets the probe loop reach an empty slot.
        if (count * 2 > hexEncrypted.length) {
            rebuild();
        }
    }

    public void merge(CuckooFilter other) {
        for (int i = 0; i < other.hexEncrypted.length; i++) {
            long value = other.hexEncrypted[i];
            // Long.MAX_VALUE is decoded back to 0 before inserting.
            if (value == Long.MAX_VALUE) {
                insert(0L);
            } else if (value != 0L && value != Long.MIN_VALUE) {
                insert(value);
            }
        }
    }

    public long getCurrentValue() {
        return currentValue;
    }

    public void rewind() {
        pos = 0;
    }

    public boolean advance() {
        while (pos < hexEncrypted.length) {
            currentValue = hexEncrypted[pos];
            pos++;
            if (currentValue == 0L || currentValue == Long.MIN_VALUE) {
                continue;
            }
            if (currentValue == Long.MAX_VALUE) {
                currentValue = 0L;
            }
            return true;
        }
        return false;
    }
}
