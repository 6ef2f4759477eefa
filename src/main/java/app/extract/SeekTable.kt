package app.extract

/** Where an extracted stream can be sought. */
interface SeekTable
