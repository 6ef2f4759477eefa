package app.errors

/** An error reported to the error URLs, with its code. */
class ReportError(val code: Int)
