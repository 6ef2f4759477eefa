// Stand-in for WorkManager's ConstraintProxyUpdateReceiver: only its log tag.
package androidx.work.impl.background.systemalarm;

public class ConstraintProxyUpdateReceiver {
    public static final String a = "ConstrntProxyUpdtRecvr";
}
