package player;

/** The metadata of a media item. */
public class AdvertisingIdProvider {
}
