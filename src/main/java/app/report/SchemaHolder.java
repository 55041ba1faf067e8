/*
 * Holds shared map field schemas: a full schema created by reflection from a class looked up by
 * name, and a lite schema built directly.
 */
package app.report;

public final class SchemaHolder {

  public static final FieldSchema fullSchema = maybeMakeFullSchema();
  public static final LiteFieldSchema liteSchema = new LiteFieldSchema();

  /**
   * Any failure, including the class being absent, leaves fullSchema null.
   */
  private static FieldSchema maybeMakeFullSchema() {
    try {
      Class<?> clazz = Class.forName("com.google.crypto.tink.shaded.protobuf.MapFieldSchemaFull");
      return (FieldSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
