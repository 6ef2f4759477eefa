package player

/** Scratch period of a timeline lookup. */
class Period
