package events

/**
 * Ordinals follow declaration order: DEFAULT 0, VERY_LOW 1, HIGHEST 2.
 */
enum class Priority { DEFAULT, VERY_LOW, HIGHEST }
