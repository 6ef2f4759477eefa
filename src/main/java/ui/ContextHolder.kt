package ui

import android.content.Context

class ContextHolder(@JvmField val context: Context)
