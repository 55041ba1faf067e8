/*
 * A generic interface with four parameter types and a result type R that declares no methods.
 */
package app.report;

public interface Function4<P1, P2, P3, P4, R> {}
