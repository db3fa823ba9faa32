package com.taltazo;

// Turns a slice of a short array into a string by XOR-ing each element with a key.
public class XorStringDecoder {

    public static String decode(short[] data, int offset, int length, int key) {
        char[] out = new char[length];
        int k = 0;

        while (k < length) {
            // offset + length must not exceed data.length.
            int pos = k + offset;
            // Sign extension is harmless, since the char cast keeps only the low 16 bits.
            int enc = data[pos];
            out[k] = (char) (enc ^ key);
            k++;
        }
        return new String(out);
    }

}
