package recording

/** Told about updates of a recording surface. */
interface SurfaceUpdateListener
