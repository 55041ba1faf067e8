package app.report;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * The "sdk" record of a report: the reporting library's name and version.
 */
public final class SdkInfo extends JsonModel {
    public String name;
    public String version;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SdkInfo that = (SdkInfo) o;
        return Objects.equals(name, that.name) && Objects.equals(version, that.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, version);
    }

    /**
     * A missing key reads as null.
     */
    @Override
    public void fromJson(JSONObject json) {
        name = json.optString("name", null);
        version = json.optString("version", null);
    }

    /**
     * Null fields write no key.
     */
    @Override
    public void toJson(JSONStringer stringer) throws JSONException {
        JsonHelper.put(stringer, "name", name);
        JsonHelper.put(stringer, "version", version);
    }
}
