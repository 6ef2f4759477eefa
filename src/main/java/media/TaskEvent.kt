package media

/**
 * OnScheduled is the only event.
 */
enum class TaskEvent { OnScheduled }
