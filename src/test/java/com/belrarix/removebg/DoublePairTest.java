/*
 * Checks that a DoublePair, a protobuf message with two double fields, turns into bytes and parses
 * back equal. It also checks that a field holding zero is left out of the bytes entirely.
 */
package com.belrarix.removebg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import unnamed.DoublePair;

public class DoublePairTest {

    @Test
    public void twoValuesGoOutAndComeBackEqual() throws Exception {
        DoublePair pair = DoublePair.newBuilder().setFirst(1.5).setSecond(-2.25).build();
        byte[] bytes = pair.toByteArray();
        // Each field takes one tag byte plus eight bytes for the double, so two set fields give 2
        // × 9 = 18.
        assertEquals(18, bytes.length);
        DoublePair back = DoublePair.parser().parseFrom(bytes);
        assertEquals(1.5, back.getFirst(), 0);
        assertEquals(-2.25, back.getSecond(), 0);
        assertEquals(pair, back);
    }

    @Test
    public void aFieldHoldingZeroIsNotWritten() throws Exception {
        DoublePair pair = DoublePair.newBuilder().setFirst(0.0).setSecond(3.0).build();
        byte[] bytes = pair.toByteArray();
        // Only field 2: tag 17 (field 2, 64-bit) and its eight bytes.
        assertEquals(9, bytes.length);
        assertEquals(17, bytes[0]);
        DoublePair back = DoublePair.parser().parseFrom(bytes);
        assertEquals(pair, back);
        assertEquals(0.0, back.getFirst(), 0);
        // With both fields at their zero default, nothing at all is written.
        assertArrayEquals(new byte[0], DoublePair.newBuilder().build().toByteArray());
    }
}
