// Stand-in for io.bidmachine.TrackEventType: the kinds of tracked SDK events.
package io.bidmachine;

public enum TrackEventType {
    InitLoading,
    AdUnitLoadStart
}
