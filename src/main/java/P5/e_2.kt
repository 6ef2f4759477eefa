package P5

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

object e_2 {
    /** The file's path as an okio Path. */
    @JvmStatic
    fun L(file: File): Path = file.toOkioPath()
}
