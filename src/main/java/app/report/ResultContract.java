package app.report;

/**
 * What a result launcher sends and gets back.
 */
public abstract class ResultContract {
}
