package app.dispatch2

/** A value reached a branch table that has no branch for it. */
class UnmatchedBranchException : RuntimeException()
