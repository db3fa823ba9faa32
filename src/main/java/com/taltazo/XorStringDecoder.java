package com.taltazo;

// Turns a slice of a short array into a string by XOR-ing each element with a key.
public class XorStringDecoder {

    public static String decode(short[] data, int offset, int length, int key) {
        char[] out = new char[length];
        int k = 0;

        while (k < length) {
            // Equals k + offset, so offset + length must not exceed data.length.
            int pos = k - (0 - offset);
            // Sign extension is harmless, since the char cast keeps only the low 16 bits.
            int enc = data[pos];
            // written-out XOR: (enc & ~key) | (~enc & key)
            out[k] = (char) (enc & ~key | ~enc & key);
            // Equals k + 1.
            k = 0 - (0 - k - 1);
        }
        return new String(out);
    }

}
