package download

/** Fetches media files into the cache; the cache manager only holds it. */
class Downloader
