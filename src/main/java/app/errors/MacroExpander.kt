package app.errors

import android.os.Bundle

/** Expands {name} macros of a URL template with the bundle's values; an unknown macro expands to nothing. */
object MacroExpander {
    private val MACRO = Regex("\\{(\\w+)\\}")

    @JvmStatic
    fun expand(values: Bundle, template: String): String =
        MACRO.replace(template) { m -> values.get(m.groupValues[1])?.toString() ?: "" }
}
