package app.report;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * The "exception" record of a handled error: the exception class name and its message.
 */
public final class ExceptionInfo extends JsonModel {
    public String type;
    public String message;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExceptionInfo that = (ExceptionInfo) o;
        return Objects.equals(type, that.type) && Objects.equals(message, that.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, message);
    }

    /**
     * A missing key reads as null.
     */
    @Override
    public void fromJson(JSONObject json) {
        type = json.optString("type", null);
        message = json.optString("message", null);
    }

    /**
     * Null fields write no key.
     */
    @Override
    public void toJson(JSONStringer stringer) throws JSONException {
        JsonHelper.put(stringer, "type", type);
        JsonHelper.put(stringer, "message", message);
    }
}
