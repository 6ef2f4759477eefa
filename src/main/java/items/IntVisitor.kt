package items

interface IntVisitor {
    /**
     * Called for each int item of the container; the container may be null.
     */
    fun appendItem(container: IntContainer?, n: Int)
}
