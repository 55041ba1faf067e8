package app.report;

/**
 * The schema of a protobuf map field; {@link LiteFieldSchema} is the lite runtime's.
 */
public interface FieldSchema {
}
