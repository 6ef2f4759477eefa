package camera

/** The time base of camera frame timestamps. */
enum class Timebase { UPTIME, REALTIME }
