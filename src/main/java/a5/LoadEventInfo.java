package a5;

/** The information of a media load. */
public class LoadEventInfo {
}
