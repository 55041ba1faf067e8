package app.report;

/**
 * The lite runtime's extension schema; its extensions are known by their field number.
 */
public final class LiteExtensionSchema extends ExtensionSchema<Integer> {
}
