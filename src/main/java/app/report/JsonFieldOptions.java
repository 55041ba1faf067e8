package app.report;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specifies options for a field to control how it should be handled during JSON serialization and
 * deserialization.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface JsonFieldOptions {
  /**
   * Returns whether or not the field should be deserialized when converting from JSON to object. If
   * not explicitly set, this property defaults to <code>true</code>.
   */
  boolean deserialize() default true;

  /**
   * Returns whether or not the field should be serialized when converting from object to JSON. If not
   * explicitly set, this property defaults to <code>true</code>.
   */
  boolean serialize() default true;
}
