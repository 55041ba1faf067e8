package app.report;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes JSON text to a {@link Writer}. When {@link #lenient} is on, a model that cannot be
 * written as JSON comes out as {@code null} instead of failing.
 */
public final class JsonWriter {
    public final Writer out;
    public boolean lenient;

    public JsonWriter(Writer out) {
        this.out = out;
    }

    public void raw(String json) throws IOException {
        out.write(json);
    }
}
