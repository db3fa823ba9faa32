package com.taltazo;

public class CuckooFilter {

    //查表用的表,各档容量
    private static final int[] tong = new int[]{5, 11, 17, 37, 67, 131, 257, 521, 1031, 2053, 4099, 8209, 16411, 32771, 65537, 131101, 262147, 524309, 1048583, 2097169, 4194319, 8388617, 16777259, 33554467, 67108879, 134217757, 268435459, 536870923, 1073741827, 2147383649};
    private long hax[];
    //备用数组
    private long[] backup;

    //重建后写入的元素数
    private int used;
    //当前数量
    private int count;

    private int sizeIndex = 1;

    private void rebuild() {
        long[] newArray;
        //扩容,当装填因子达到0.5时,就要扩容
        if (2 * count > hax.length) {
            //当一半时
            backup = null;
            newArray = new long[tong[++sizeIndex]];
        } else if (backup != null && backup.length == hax.length) {
            //复用备用数组,先清空
            newArray = backup;
            for (int i = 0; i < newArray.length; i++) {
                newArray[i] = 0L;
            }
            backup = hax;
        } else {
            backup = hax;
            newArray = new long[tong[sizeIndex]];
        }
        int moved = 0;
        //遍历顺序表
        for (int i = 0; i < hax.length; i++) {
            long v = hax[i];
            if (v == 0) {
                continue;
            } else if (v == Long.MIN_VALUE) {
                // Long.MIN_VALUE entries are dropped, not carried into the new array.
                continue;
            } else {
                //转移到新数组
                int h1 = (int) ((v & Long.MAX_VALUE) % newArray.length);
                // The step h2 + 1 lies in 1..length-2, so it is never zero or a multiple of the
                // length; with length 11, steps run 1 to 9.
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
        this.hax = newArray;
        used = moved;
    }

    //判断是否包含
    public boolean contains(long value) {
        if (value == 0) {
            // Zero marks an empty slot, so a zero value is searched as Long.MAX_VALUE.
            value = Long.MAX_VALUE;
        }
        int h1 = (int) ((value & Long.MAX_VALUE) % hax.length);
        // This equals hax.length - 2, the same step base used in rebuild.
        int h2 = (int) ((value & Long.MAX_VALUE) % (hax.length + 6 - 2 - 6));
        int position = h1;
        long s = hax[position];
        //开始遍历这个数字
        while (s != value) {
            if (s == 0) {
                return false;
            }
            position = (h2 + 1 + position) % hax.length;
            s = hax[position];
        }
        return true;
    }

    public int getCount() {
        return count;
    }

}
