package app.report;

/**
 * Reports whether something is ready to use.
 */
public interface ReadyCheck {
  /** Returns whether it is ready for use. */
  boolean isReady();
}
