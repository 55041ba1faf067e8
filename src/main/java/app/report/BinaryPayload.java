package app.report;

/**
 * Byte payload with a timestamp and a sequence number.
 */
public final class BinaryPayload extends CipherConfig {

    /**
     * Fields stay null or zero until a caller assigns them.
     */
    public byte[] data;
    public long timestamp;
    public int sequence;
}
