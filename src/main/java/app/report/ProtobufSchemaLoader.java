package app.report;

/**
 * Holds the lite extension schema and, when the full protobuf runtime is on the classpath, the
 * full one.
 */
public final class ProtobufSchemaLoader {
  public static final LiteExtensionSchema liteSchema = new LiteExtensionSchema();

  /**
   * Null when the full runtime is absent, so callers must handle null.
   */
  public static final ExtensionSchema<?> schema = loadSchemaForFullRuntime();

  private static ExtensionSchema<?> loadSchemaForFullRuntime() {
    // Without the full runtime on the classpath there is no full schema.
    try {
      Class<?> clazz = Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionSchemaFull");
      return (ExtensionSchema<?>) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      // Any failure, including constructor or cast errors, also yields null.
      return null;
    }
  }
}
