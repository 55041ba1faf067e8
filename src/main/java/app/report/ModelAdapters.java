package app.report;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Writes a {@link JsonModel} as one JSON object: the model's toJson fills the object opened here.
 */
public final class ModelAdapters {
    public static final ModelAdapters instance = new ModelAdapters();

    /**
     * @throws IOException when the writer fails, or, on a strict writer, when the model cannot be
     *                     written (a lenient one gets {@code null}).
     */
    public void write(JsonWriter writer, JsonModel model) throws IOException {
        String json;
        try {
            JSONStringer stringer = new JSONStringer().object();
            model.toJson(stringer);
            json = stringer.endObject().toString();
        } catch (JSONException e) {
            if (!writer.lenient) throw new IOException(e);
            json = "null";
        }
        writer.raw(json);
    }
}
