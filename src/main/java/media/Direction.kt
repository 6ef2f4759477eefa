package media

enum class Direction {
    Left, Right, Up, Down;

    /**
     * Applying opposite twice gives back the original direction.
     */
    fun opposite(): Direction = when (this) {
        Left -> Right
        Right -> Left
        Up -> Down
        Down -> Up
    }
}
