package store

/** Where resolved media files are published; the cache manager only holds it. */
class MediaStore
