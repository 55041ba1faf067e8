package app.report;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * The "metadata" record of a report, kept as the raw JSON object: its keys are written as they are.
 * Two records are equal when their JSON texts are.
 */
public final class MetadataInfo extends JsonModel {
    public JSONObject json;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return String.valueOf(json).equals(String.valueOf(((MetadataInfo) o).json));
    }

    @Override
    public int hashCode() {
        return String.valueOf(json).hashCode();
    }

    @Override
    public void fromJson(JSONObject json) {
        this.json = json;
    }

    @Override
    public void toJson(JSONStringer stringer) throws JSONException {
        if (json == null) return;
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            stringer.key(key).value(json.get(key));
        }
    }
}
