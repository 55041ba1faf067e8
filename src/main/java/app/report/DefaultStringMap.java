/*
 * A HashMap from String keys to String values that adds no members of its own.
 */
package app.report;

import java.util.HashMap;

public final class DefaultStringMap extends HashMap<String, String> {}
