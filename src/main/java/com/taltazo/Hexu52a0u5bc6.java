/*
 * Builds an object holding several numeric fields, two long arrays and a CuckooFilter, and exposes
 * one long field through Hex加密. The constructor does all setup in a loop: each pass feeds a string
 * key to StateDecoder.decode, and the switch case matching the result sets one local or field and
 * replaces the key. The loop ends only at the return case or on an exception. Locals carry values
 * between passes, so values, keys or newValues receive an array or filter only after an earlier
 * pass has created it.
 */
package com.taltazo;

public class Hexu52a0u5bc6 {

    private static final short[] short_ = {2798, 2790, 2780, 2767, 2768, 2696, 2377};

    /**
     * Entries ascend; the constructor reads one, at index sizeIndex, to size the long arrays.
     */
    private static final int[] PRIMES = {5, 11, 17, 37, 67, 131, 257, 521, 1031, 2053, 4099, 8209, 16411, 32771, 65537, 131101, 262147,
            524309, 1048583, 2097169, 4194319, 8388617, 16777259, 33554467, 67108879, 134217757, 268435459, 536870923, 1073741827, 2147383649};

    private long 你妈逼;
    private int 你妹;
    private int 你麻痹;
    private long 草你妹;
    private long 草泥马;
    private int 智障;
    private int 你妈;
    private long[] keys;
    /**
     * Only ever assigned 0, which is also its default, so the PRIMES read gives PRIMES[0] = 5 and
     * each long array gets length 5.
     */
    private int sizeIndex;
    private CuckooFilter newValues;
    private long[] values;

    public Hexu52a0u5bc6() {
        // Flattened control flow: each state initialises one field, then selects the next state.
        String key = "\u06e5\u06e5\u06e6";
        long[] array = null;
        long[] tmpArray2 = null;
        int num = 0;
        int temp = 0;
        int[] intArray = null;
        // Holds the new CuckooFilter between the pass that creates it and the pass that stores it
        // in newValues.
        CuckooFilter state = null;

        while (true) {
            switch (com.taltazo.bitflow.StateDecoder.decode(key)) {
                case 1755525:
                    key = "\u06e4\u06e4\u06df";
                    temp = sizeIndex;
                    continue;
                case 1747719:
                    key = "\u06e0\u06e5\u06df";
                    values = array;
                    continue;
                case 56445:
                    key = "\u06e8\u06e0\u06e0";
                    intArray = PRIMES;
                    continue;
                case 1749762:
                    key = "\u06e2\u06e1\u06e6";
                    // temp comes from sizeIndex and must lie in 0 to 29, or the read throws
                    // ArrayIndexOutOfBoundsException.
                    num = intArray[temp];
                    continue;
                case 1755497:
                    key = "\u06e1\u06e4\u06e5";
                    keys = tmpArray2;
                    continue;
                case 1751647:
                    key = "\u06e4\u06e1\u06e6";
                    // Repeats the earlier PRIMES read, so num gets the same length whichever of
                    // the two cases runs.
                    num = intArray[temp];
                    continue;
                case 1746943:
                    key = "\u06e4\u06e3\u06e1";
                    你妈 = 0;
                    continue;
                case 1748770:
                    key = "\u06e8\u06e5\u06e2";
                    intArray = PRIMES;
                    continue;
                case 1751618:
                    return;
                case 1752646:
                    key = "\u06e4\u06e1\u06e4";
                    state = new CuckooFilter();
                    continue;
                case 1749639:
                    key = "\u06e8\u06e4\u06e5";
                    // Both long arrays take the length read from PRIMES, so values and keys end up the
                    // same size when temp is unchanged.
                    tmpArray2 = new long[num];
                    continue;
                case 1751561:
                    key = "\u06e0\u06e1\u06e8";
                    array = new long[num];
                    continue;
                case 1751559:
                    key = "\u06e5\u06e5\u06e3";
                    newValues = state;
                    continue;
                case 1755368:
                    key = "\u06e2\u06e5\u06e5";
                    temp = sizeIndex;
                    continue;
                case 1752643:
                    key = "\u06e4\u06e1";
                    sizeIndex = 0;
                    continue;
                default:
                    // Sets 智障 to 0, the value it already has by default, then continues with a
                    // fresh key.
                    智障 = 0;
                    key = "\u06df\u06e7\u06e7";
                    continue;
            }
        }
    }

    /**
     * Returns 草泥马.
     */
    public long Hex加密() {
        // No code in this class writes 草泥马, so this returns the long default of 0.
        return 草泥马;
    }

}
