package camera

/** Observes a camera state held in live data. */
interface StateObserver
