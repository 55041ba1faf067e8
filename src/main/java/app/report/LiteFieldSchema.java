package app.report;

/**
 * The lite runtime's map field schema.
 */
public final class LiteFieldSchema implements FieldSchema {
}
