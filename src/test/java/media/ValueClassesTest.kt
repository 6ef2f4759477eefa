package media

import bundle.GroupList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValueClassesTest {
    @Test
    fun valueClassesKeepWhatTheyAreGiven() {
        assertEquals(UrlMediaSource(listOf("u"), 1), UrlMediaSource("u", 1))
        // A delivery type of 0 is refused at construction with a NullPointerException.
        assertThrows(NullPointerException::class.java) { UrlMediaSource("u", 0) }
        assertThrows(NullPointerException::class.java) { EventTaskParams(0, "t", emptyList(), null) }

        val style = TextStyle(maxLines = 2)
        // A style built without textGravity leaves it null, not a default gravity.
        assertNull(style.textGravity)
        assertEquals(17, TextStyle(textGravity = 17).textGravity)

        val source = mutableListOf<Any>("a")
        val groups = GroupList(source)
        // GroupList keeps its own copy, so adding to the source afterwards leaves groups
        // unchanged.
        source.add("b")
        assertEquals(listOf("a"), groups.groups)
    }
}
