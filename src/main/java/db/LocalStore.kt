package db

/** A local data store handed to a session holder. */
class LocalStore
