package source;

/** Common base of the media sources (a URL list or inline base64 data). */
public class MediaSource {
}
