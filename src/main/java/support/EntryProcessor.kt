package support

import video.EncoderEntry

/** Processes one entry of an encoder's map. */
interface EntryProcessor {
    fun processEntry(entry: EncoderEntry, mapEntry: Map.Entry<*, *>)
}
