package player;

/** The track selection parameters of a player. */
public class WebViewClientHost {
}
