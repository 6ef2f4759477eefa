package mediation;

/**
 * Told how showing an adapter's ad goes.
 */
public interface ShowListener {
}
