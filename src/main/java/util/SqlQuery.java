package util;

/**
 * A raw SQL query with no bound arguments; argCount is kept as given.
 */
public final class SqlQuery {

    public final String sql;
    /**
     * A byte, so at most 127. It is not checked against sql.
     */
    public final byte argCount;

    public SqlQuery(String sql, byte argCount) {
        this.sql = sql;
        this.argCount = argCount;
    }
}
