package app.report;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * The "device" record of a report: the maker and the model name.
 */
public final class DeviceInfo extends JsonModel {
    public String manufacturer;
    public String model;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceInfo that = (DeviceInfo) o;
        return Objects.equals(manufacturer, that.manufacturer) && Objects.equals(model, that.model);
    }

    @Override
    public int hashCode() {
        return Objects.hash(manufacturer, model);
    }

    /**
     * A missing key reads as null.
     */
    @Override
    public void fromJson(JSONObject json) {
        manufacturer = json.optString("manufacturer", null);
        model = json.optString("model", null);
    }

    /**
     * Null fields write no key.
     */
    @Override
    public void toJson(JSONStringer stringer) throws JSONException {
        JsonHelper.put(stringer, "manufacturer", manufacturer);
        JsonHelper.put(stringer, "model", model);
    }
}
