package json

/** Builds JSON text in a growing char array: [size] chars of [array] are written. */
class CharBufferWriter(initialCapacity: Int = 128) {

    @JvmField
    var array: CharArray = CharArray(initialCapacity)

    @JvmField
    var size: Int = 0

    /** Makes room for [additional] chars after [oldSize], copying the whole array when it grows. */
    fun ensureCapacity(oldSize: Int, additional: Int): Int {
        val newSize = oldSize + additional
        // Uses <=, so the array also grows when the new size fills it exactly.
        if (array.size <= newSize) {
            // Grows to at least double, so repeated writes stay cheap; e.g. 128 full plus 1 more
            // gives 256.
            array = array.copyOf(maxOf(newSize, array.size * 2))
        }
        // Returns the old size, which is where the caller's new chars start.
        return oldSize
    }

    fun write(text: String) {
        ensureCapacity(size, text.length)
        text.toCharArray(array, size, 0, text.length)
        size += text.length
    }

    override fun toString(): String = String(array, 0, size)
}
