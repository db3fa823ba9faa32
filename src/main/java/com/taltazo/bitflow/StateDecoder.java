package com.taltazo.bitflow;

// Turns a state string into the int key that the state machines switch on.
public class StateDecoder {

    public static int decode(String state) {
        return state.hashCode();
    }

}
