package app.version

import java.math.BigInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class VersionTest {

    @Test
    fun packsTheFieldsThirtyTwoBitsApart() {
        val packed = LazyFactory(Version(1, 2, 3, ""), 0).invoke()
        // Each field gets its own 32 bits: 1.2.3 packs to 2^64 + 2·2^32 + 3 =
        // 18446744082299486211.
        assertEquals(BigInteger.ONE.shiftLeft(64) + BigInteger.valueOf(2).shiftLeft(32) + BigInteger.valueOf(3), packed)
    }

    @Test
    fun ordersByMajorMinorPatchAndIgnoresTheSuffix() {
        assertTrue(Version(1, 2, 3, "") < Version(1, 3, 0, ""))
        // Major wins over minor and patch, even at their Int maximum.
        assertTrue(Version(2, 0, 0, "") > Version(1, Int.MAX_VALUE, Int.MAX_VALUE, ""))
        assertEquals(0, Version(1, 0, 0, "rc").compareTo(Version(1, 0, 0, "")))
        // The suffix takes no part in equality, hashing or ordering.
        assertEquals(Version(1, 0, 0, "rc"), Version(1, 0, 0, ""))
        assertEquals(Version(1, 0, 0, "rc").hashCode(), Version(1, 0, 0, "").hashCode())
        assertNotEquals(Version(1, 0, 1, ""), Version(1, 0, 0, ""))
        // The suffix is only used for printing, after a dash; with an empty suffix no dash is
        // printed.
        assertEquals("1.2.3-rc", Version(1, 2, 3, "rc").toString())
        assertEquals("0.1.0", Version.DEFAULT.toString())
    }
}
