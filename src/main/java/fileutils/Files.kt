package fileutils

import java.io.File

/** Deletes the file; a failure to delete is reported as false, never thrown. */
fun File.deleteSafely(): Boolean = runCatching { delete() }.getOrDefault(false)

/**
 * False when the file is missing or unreadable; directories count as well.
 */
fun File.isAccessible(): Boolean = exists() && canRead()
