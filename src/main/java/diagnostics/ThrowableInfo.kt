package diagnostics

/** A listener handed to a player's addListener. */
interface ThrowableInfo
