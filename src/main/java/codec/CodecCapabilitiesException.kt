package codec

/**
 * cause may be null when there is no underlying exception.
 */
class CodecCapabilitiesException(message: String, cause: Throwable?) : Exception(message, cause)
