package app.mediasource;

/** Describes a media load to event listeners. */
public class LoadInfo {
}
