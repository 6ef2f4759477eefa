package emojiinit

import android.content.Context

/** Starts the emoji font load for an app context. */
class EventSink(val context: Context)
