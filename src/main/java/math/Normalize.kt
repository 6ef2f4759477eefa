package math

/** Clamps the value into [0, 1]. */
fun Double.normalized(): Double = coerceIn(0.0, 1.0)
