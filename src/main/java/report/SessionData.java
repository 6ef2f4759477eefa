package report;

/** The app part of an event. */
public class SessionData {
    public final ExceptionData execution;
    public final java.util.List customAttributes;
    public final java.util.List internalKeys;
    public final Boolean background;
    public final AppInfo processDetails;
    public final java.util.List appProcesses;
    public final int uiOrientation;

    public SessionData(ExceptionData execution, java.util.List customAttributes, java.util.List internalKeys, Boolean background, AppInfo processDetails, java.util.List appProcesses, int uiOrientation) {
        this.execution = execution;
        this.customAttributes = customAttributes;
        this.internalKeys = internalKeys;
        this.background = background;
        this.processDetails = processDetails;
        this.appProcesses = appProcesses;
        this.uiOrientation = uiOrientation;
    }
}
