// Stand-in for WorkManager's Result.Retry (shrunk name o_2): asks for the work to be retried.
package androidx.work;

public class o_2 extends q_2 {
    @Override
    public String toString() {
        return "Retry";
    }
}
