package app.report;

/**
 * Base of the payloads handed to a cipher.
 */
public abstract class CipherConfig {
}
