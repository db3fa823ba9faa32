/*
 * XOR-encodes non-ASCII text into a short array starting at index 2, then expects decode with that
 * offset, length and key to return the text unchanged.
 */
package com.taltazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class XorStringDecoderTest {

    @Test
    void decodesTheSliceAtAnOffset() {
        String text = "Grüße, 世界";
        int key = 0x1234;
        short[] data = new short[text.length() + 3];
        for (int i = 0; i < text.length(); i++) {
            data[i + 2] = (short) (text.charAt(i) ^ key);
        }
        assertEquals(text, XorStringDecoder.decode(data, 2, text.length(), key));
    }
}
