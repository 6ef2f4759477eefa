package report;

/** The app part of an event. */
public class EventApp {
    public final Execution execution;
    public final java.util.List customAttributes;
    public final java.util.List internalKeys;
    /**
     * Boxed, so it can be null as well as true or false.
     */
    public final Boolean background;
    public final ProcessDetails processDetails;
    public final java.util.List appProcesses;
    public final int uiOrientation;

    /**
     * The lists are kept as passed, not copied, so later changes to them show here.
     */
    public EventApp(Execution execution, java.util.List customAttributes, java.util.List internalKeys, Boolean background, ProcessDetails processDetails, java.util.List appProcesses, int uiOrientation) {
        this.execution = execution;
        this.customAttributes = customAttributes;
        this.internalKeys = internalKeys;
        this.background = background;
        this.processDetails = processDetails;
        this.appProcesses = appProcesses;
        this.uiOrientation = uiOrientation;
    }
}
