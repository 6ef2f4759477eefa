package db;

/** A store handed to C.OptionsRegistry with its cache manager. */
public class CacheStore {
}
