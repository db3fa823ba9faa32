/*
 * Pins StateMachine.compute to one fixed expected result.
 */
package com.taltazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StateMachineTest {

    @Test
    void computeFollowsItsStateChainToTheResult() {
        assertEquals(-93, StateMachine.compute());
    }
}
