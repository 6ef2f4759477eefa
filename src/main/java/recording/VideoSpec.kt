package recording

/** The video part of a recorder's media spec. */
class VideoSpec
