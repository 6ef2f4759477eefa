package app.dispatch2

/** Told about the player clock's changes. */
interface ClockListener
