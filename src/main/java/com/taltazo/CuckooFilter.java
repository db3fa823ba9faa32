/*
 * A set of long values kept in one open-addressed array with double hashing, where 0 marks an
 * empty slot, Long.MIN_VALUE a removed one, and the value 0 is stored as Long.MAX_VALUE. insert
 * and contains walk the same probe sequence, and insert calls rebuild once more than half the
 * slots are counted, which moves the table to the next size in PRIMES and re-probes every live
 * value. rewind, advance and getCurrentValue share the cursor pos to walk the live values in array
 * order.
 */
package com.taltazo;

public class CuckooFilter {

    //查表用的表,各档容量
    private static final int[] PRIMES = new int[]{5, 11, 17, 37, 67, 131, 257, 521, 1031, 2053, 4099, 8209, 16411, 32771, 65537, 131101, 262147, 524309, 1048583, 2097169, 4194319, 8388617, 16777259, 33554467, 67108879, 134217757, 268435459, 536870923, 1073741827, 2147383649};
    // Slot values: 0 = empty, Long.MIN_VALUE = removed, Long.MAX_VALUE = the stored value 0.
    private long[] table;
    //备用数组
    private long[] backup;

    //重建后写入的元素数
    private int used;
    //当前数量
    private int count;

    private int sizeIndex = 1;

    // Iteration state for rewind()/advance()/getCurrentValue().
    private int pos;
    private long currentValue;

    /**
     * Starts at PRIMES[1], so the first table has 11 slots.
     */
    public CuckooFilter() {
        table = new long[PRIMES[sizeIndex]];
    }

    private void rebuild() {
        long[] newArray;
        //扩容,当装填因子达到0.5时,就要扩容
        if (2 * count > table.length) {
            //当一半时
            backup = null;
            // Growing drops the spare array because it no longer matches the new length.
            newArray = new long[PRIMES[++sizeIndex]];
        } else if (backup != null && backup.length == table.length) {
            //复用备用数组,先清空
            newArray = backup;
            for (int i = 0; i < newArray.length; i++) {
                newArray[i] = 0L;
            }
            // The old table becomes the spare for the next same-size rebuild; it is only read
            // below, never cleared here.
            backup = table;
        } else {
            backup = table;
            newArray = new long[PRIMES[sizeIndex]];
        }
        int moved = 0;
        //遍历顺序表
        for (int i = 0; i < table.length; i++) {
            long v = table[i];
            if (v == 0) {
                continue;
            } else if (v == Long.MIN_VALUE) {
                continue;
            } else {
                //转移到新数组
                int h1 = (int) ((v & Long.MAX_VALUE) % newArray.length);
                // The step is h2 + 1, which lies in 1..length-2, so on a prime length it is
                // coprime and the probe can reach every slot; for length 11 and value 25, h1 = 3
                // and the step is 25 % 9 + 1 = 8, giving slots 3, 0, 8, 5.
                int h2 = (int) ((v & Long.MAX_VALUE) % (newArray.length - 2));
                //双重散列探测,直到找到空位
                int x = h1;
                while (newArray[x] != 0) {
                    x = (h2 + 1 + x) % newArray.length;
                }
                newArray[x] = v;
                moved++;
            }
        }
        this.table = newArray;
        // Removed markers are not copied, so used is just the number of live values moved.
        used = moved;
    }

    //判断是否包含
    public boolean contains(long value) {
        if (value == 0) {
            // The same remap as insert, so looking up 0 finds the Long.MAX_VALUE slot.
            value = Long.MAX_VALUE;
        }
        int h1 = (int) ((value & Long.MAX_VALUE) % table.length);
        int h2 = (int) ((value & Long.MAX_VALUE) % (table.length - 2));
        int position = h1;
        long s = table[position];
        //开始遍历这个数字
        while (s != value) {
            // An empty slot ends the probe chain, while a removed marker is stepped over.
            if (s == 0) {
                return false;
            }
            position = (h2 + 1 + position) % table.length;
            s = table[position];
        }
        return true;
    }

    public int getCount() {
        return count;
    }

    public void reset() {
        if (count > 0) {
            for (int i = 0; i < table.length; i++) {
                table[i] = 0L;
            }
            count = 0;
            used = 0;
        }
    }

    public void insert(long value) {
        if (value == 0L) {
            value = Long.MAX_VALUE;
        }
        // Masking the sign bit keeps both hashes non-negative for negative values.
        int index = (int) ((value & Long.MAX_VALUE) % table.length);
        int step = (int) ((value & Long.MAX_VALUE) % (table.length - 2L));
        long current = table[index];
        int removedSlot = -1;
        // Open addressing with double hashing; remembers a removed slot for reuse.
        while (current != 0L) {
            if (current == value) {
                return;
            }
            if (current == Long.MIN_VALUE) {
                // Keeps the last removed slot seen before the first empty one, so a duplicate
                // further along the chain is still detected first.
                removedSlot = index;
            }
            index = (index + step + 1) % table.length;
            current = table[index];
        }
        if (removedSlot != -1) {
            index = removedSlot;
        }
        table[index] = value;
        if (removedSlot == -1) {
            // count only grows when a fresh empty slot is taken.
            ++count;
        }
        ++used;
        if (count * 2 > table.length) {
            rebuild();
        }
    }

    public void merge(CuckooFilter other) {
        for (int i = 0; i < other.table.length; i++) {
            long value = other.table[i];
            if (value == Long.MAX_VALUE) {
                // A stored Long.MAX_VALUE stands for 0, and insert(0L) maps it back to the same
                // slot form.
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
        while (pos < table.length) {
            currentValue = table[pos];
            pos++;
            if (currentValue == 0L || currentValue == Long.MIN_VALUE) {
                continue;
            }
            if (currentValue == Long.MAX_VALUE) {
                // Converts the stored form back so callers see the original 0.
                currentValue = 0L;
            }
            return true;
        }
        return false;
    }
}
