/*
 * Checks that ListCodec's join and split calls invert each other for doubles, integers, strings,
 * double arrays and dates, that null elements survive, and that empty text splits to empty lists.
 */
package app.convert

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class ListCodecTest {
    private val codec = ListCodec()

    @Test
    fun listsSurviveJoinAndSplit() {
        val doubles = arrayListOf<Double?>(-999.9, 0.0, 71.5)
        assertEquals(doubles, codec.splitDoubles(codec.joinDoubles(doubles)))
        val ints = arrayListOf<Int?>(-1, 0, 12)
        assertEquals(ints, codec.splitIntegers(codec.joinIntegers(ints)))
        val strings = arrayListOf("50_250", "--", "Beef")
        // Pins the exact joined form: each string, the last one too, is followed by ",_;".
        assertEquals("50_250,_;--,_;Beef,_;", codec.joinStrings(strings))
        assertEquals(strings, codec.splitStrings(codec.joinStrings(strings)))
        val samples = arrayListOf(doubleArrayOf(20.5, 21.0), doubleArrayOf(-999.0))
        val back = codec.splitDoubleArrays(codec.joinDoubleArrays(samples))
        assertEquals(2, back.size)
        // Arrays are compared by content with zero tolerance, so -999.0 must come back exact.
        assertArrayEquals(samples[0], back[0], 0.0)
        assertArrayEquals(samples[1], back[1], 0.0)
        val date = java.util.Date(1_700_000_000_000)
        assertEquals(date, codec.longToDate(codec.dateToLong(date)))
    }

    @Test
    fun nullElementsSurviveJoinAndSplit() {
        // A null in either position must round-trip as null, not as zero.
        val doubles = arrayListOf<Double?>(21.5, null)
        assertEquals(doubles, codec.splitDoubles(codec.joinDoubles(doubles)))
        val ints = arrayListOf<Int?>(null, 3)
        assertEquals(ints, codec.splitIntegers(codec.joinIntegers(ints)))
    }

    @Test
    fun emptyTextGivesEmptyLists() {
        assertEquals(0, codec.splitStrings("").size)
        assertEquals(0, codec.splitDoubleArrays("").size)
    }
}
