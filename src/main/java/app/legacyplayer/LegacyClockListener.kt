package app.legacyplayer

/** Told about the older player's clock changes. */
interface LegacyClockListener
