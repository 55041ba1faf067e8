package app.report;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * The "net" record of a report: the network type and its connection state.
 */
public final class NetInfo extends JsonModel {
    public String type;
    public String state;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NetInfo that = (NetInfo) o;
        return Objects.equals(type, that.type) && Objects.equals(state, that.state);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, state);
    }

    /**
     * A missing key reads as null.
     */
    @Override
    public void fromJson(JSONObject json) {
        type = json.optString("type", null);
        state = json.optString("state", null);
    }

    /**
     * Null fields write no key.
     */
    @Override
    public void toJson(JSONStringer stringer) throws JSONException {
        JsonHelper.put(stringer, "type", type);
        JsonHelper.put(stringer, "state", state);
    }
}
