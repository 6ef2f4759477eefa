package holder

/** Something holding media files, found by [locator]. */
class MediaHolder(@JvmField val locator: String)
