package pair

/**
 * Both values may be null; nothing checks or converts them.
 */
class HolderPair(@JvmField val tag: Any?, @JvmField val holder: Any?)
