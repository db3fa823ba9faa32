package com.taltazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class Hexu52a0u5bc6Test {

    // A wrong state key would keep the constructor's loop running forever.
    @Test
    @Timeout(value = 10, unit = TimeUnit.SECONDS, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void constructorReachesItsExitState() {
        assertEquals(0L, new Hexu52a0u5bc6().Hex加密());
    }
}
