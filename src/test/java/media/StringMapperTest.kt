package media

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class StringMapperTest {
    @Test
    fun mappersReadTheNamesTheValueClassesPrint() {
        val type = StringMapper.FIRST_MAPPER("STREAM") as Int
        assertEquals("UrlMediaSource(urls=[u], deliveryType=STREAM)", UrlMediaSource("u", type).toString())
        assertEquals(3, StringMapper.SECOND_MAPPER("3"))
        assertThrows(IllegalArgumentException::class.java) { StringMapper.FIRST_MAPPER("LIVE") }
        assertThrows(IllegalArgumentException::class.java) { StringMapper(2)("0") }
    }
}
