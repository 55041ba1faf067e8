package app.report;

/**
 * The schema of protobuf extensions, whose fields are described by {@code T}.
 */
public abstract class ExtensionSchema<T> {
}
