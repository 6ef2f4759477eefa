/*
 * Callback for a bandwidth sample of elapsed time, byte total and rate.
 */
package app.core2;

public interface BandwidthListener {
    void onBandwidthSample(long elapsedMs, long totalBytes, float bandwidthKbps);
}
