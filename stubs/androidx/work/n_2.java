// Stand-in for WorkManager's Result.Failure (shrunk name n_2): the work failed.
package androidx.work;

public class n_2 extends q_2 {
    @Override
    public String toString() {
        return "Failure";
    }
}
