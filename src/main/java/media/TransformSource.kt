package media

/** A source of transforms handed to an ObjectHolder. */
interface TransformSource
