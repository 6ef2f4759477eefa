package internalads

/** Listens to an internal ad's show. */
interface InternalAdShowListener
