package app.reporting

/** A report's URL templates, null when it has none. */
class ReportRequest(val urlTemplates: List<String>?)
