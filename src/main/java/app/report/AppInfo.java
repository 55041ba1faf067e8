package app.report;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * The "app" record of a report: the package name and its version name.
 */
public final class AppInfo extends JsonModel {
    public String id;
    public String version;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppInfo that = (AppInfo) o;
        return Objects.equals(id, that.id) && Objects.equals(version, that.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, version);
    }

    /**
     * A missing key reads as null.
     */
    @Override
    public void fromJson(JSONObject json) {
        id = json.optString("id", null);
        version = json.optString("version", null);
    }

    /**
     * Null fields write no key.
     */
    @Override
    public void toJson(JSONStringer stringer) throws JSONException {
        JsonHelper.put(stringer, "id", id);
        JsonHelper.put(stringer, "version", version);
    }
}
