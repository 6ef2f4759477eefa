package video

/** An encoder handed to an EntryProcessor. */
class EncoderEntry
