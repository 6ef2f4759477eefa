package persistence;

/** A registered table observer and the table ids it watches. */
public class ObserverWrapper {

    public final int[] tableIds;

    public ObserverWrapper(int[] tableIds) {
        this.tableIds = tableIds;
    }
}
