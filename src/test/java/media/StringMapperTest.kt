package media

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class StringMapperTest {
    @Test
    fun mappersReadTheNamesTheValueClassesPrint() {
        // The parser returns an Int code and toString turns it back into the same name, so the two
        // tables must agree.
        val type = StringMapper.DELIVERY_TYPE_PARSER("STREAM") as Int
        assertEquals("UrlMediaSource(urls=[u], deliveryType=STREAM)", UrlMediaSource("u", type).toString())
        assertEquals(3, StringMapper.EVENT_TASK_TYPE_PARSER("3"))
        // Names outside the table are refused instead of mapping to a default.
        assertThrows(IllegalArgumentException::class.java) { StringMapper.DELIVERY_TYPE_PARSER("LIVE") }
        assertThrows(IllegalArgumentException::class.java) { StringMapper(2)("0") }
    }
}
