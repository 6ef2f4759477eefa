package app.dispatch2;

import app.crashreport.ConfigHolder;
import app.crashreport.ReportPersistence;
import metadata.CrashEventInfo;
import report.EventReport;

/** Crash work picked by kind: 11 writes a recorded event to the report files. */
public final class CrashEventTask implements Runnable {
    public final ConfigHolder holder;
    public final EventReport event;
    public final CrashEventInfo info;
    public final boolean isCrash;
    public final int kind;

    public CrashEventTask(ConfigHolder holder, EventReport event, CrashEventInfo info, boolean isCrash, int kind) {
        this.holder = holder;
        this.event = event;
        this.info = info;
        this.isCrash = isCrash;
        this.kind = kind;
    }

    /**
     * holder.store must be a ReportPersistence, or the cast throws ClassCastException. info must
     * not be null, since its sessionId is read.
     */
    @Override
    public void run() {
        ((ReportPersistence) holder.store).persistEvent(event, info.sessionId, isCrash);
    }
}
