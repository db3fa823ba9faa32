/*
 * Computes an int by looping over a switch on decoded state strings, where each case updates the
 * shared locals val, tmp, acc and b and picks the next state.
 */
package com.taltazo;

import com.taltazo.bitflow.StateDecoder;

/**
 * Computes an int through a state machine whose states are strings decoded by StateDecoder.
 */
public class StateMachine {

    public static int compute() {
        String state = "\u06e3\u06e3\u06e7";
        int acc = 0, tmp = 0, val = 0, b = 0;
        // The loop ends only through the return when the decoded state equals 1746908.
        while (true) {
            switch (StateDecoder.decode(state)) {
                case 1746908: return val;                  // EXIT state
                case 1749571: state = "\u06df\u06e4\u06e0"; val = 1748639; break;
                case 1749663: state = "\u06e2\u06df\u06e0"; tmp = val & ~0x1aae9f; break;
                case 1749725: state = "\u06e2\u06e2\u06df"; val = ~b; break;
                // b comes from decoding a fixed string rather than from the current state.
                case 1750663: b = StateDecoder.decode("\u06e1\u06e1\u06e3"); state = "\u06e2\u06e4\u06df"; break;
                case 1755469: state = "\u06df\u06e6\u06e3"; val = acc | tmp; break;
                // Any decoded value without its own case lands here.
                default: acc = val & b; state = "\u06e8\u06e3\u06e8"; break;
            }
        }
    }
}
