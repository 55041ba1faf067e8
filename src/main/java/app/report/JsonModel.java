/*
 * Base for JSON-backed report models. Subclasses read and write their own fields through fromJson
 * and toJson, while toString renders the object by passing it to ModelAdapters.instance with a
 * lenient JsonWriter.
 */
package app.report;

import java.io.IOException;
import java.io.StringWriter;

abstract public class JsonModel {
    @Override
    public final String toString() {
        try {
            StringWriter w = new StringWriter();
            JsonWriter json = new JsonWriter(w);
            json.lenient = true;
            ModelAdapters.instance.write(json, this);
            return w.toString();
        } catch (IOException e) {
            // An IOException is not expected when writing into a StringWriter, so it is rethrown
            // unchecked as an AssertionError.
            throw new AssertionError(e);
        }
    }

    public abstract void fromJson(org.json.JSONObject json) throws org.json.JSONException;

    public abstract void toJson(org.json.JSONStringer stringer) throws org.json.JSONException;

    @Deprecated
    public JsonModel() {}
}
