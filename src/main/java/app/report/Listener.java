package app.report;

/**
 * Listens to a {@link ListenerSource}.
 */
public interface Listener {
}
