/*
 * Report model for a handled error, adding a UUID and optional exception details to the base
 * report fields. fromJson and toJson each call the ReportBase version first, then handle the "id"
 * key and the optional nested "exception" object, so all of these keys share one JSON object.
 * equals and hashCode extend the parent's result with uuid and exception in the same way.
 */
package app.report;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

final public class HandledError extends ReportBase {
    public UUID uuid;
    public ExceptionInfo exception;

    @Override
    public final String getType() {
        return "handledError";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so only another HandledError can be equal.
        if (o != null && HandledError.class == o.getClass()) {
            if (!super.equals(o)) return false;
            HandledError that = (HandledError) o;
            if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) return false;
            return exception != null ? exception.equals(that.exception) : that.exception == null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
        result = 31 * result + (exception != null ? exception.hashCode() : 0);
        return result;
    }

    @Override
    public final void fromJson(JSONObject src) throws JSONException {
        super.fromJson(src);
        // getString throws JSONException when "id" is missing, and UUID.fromString throws
        // IllegalArgumentException on a malformed value. When the "exception" key is absent, the
        // exception field is not assigned.
        uuid = UUID.fromString(src.getString("id"));
        if (src.has("exception")) {
            JSONObject obj = src.getJSONObject("exception");
            ExceptionInfo info = new ExceptionInfo();
            info.fromJson(obj);
            exception = info;
        }
    }

    @Override
    public final void toJson(JSONStringer stringer) throws JSONException {
        super.toJson(stringer);
        stringer.key("id").value(uuid);
        if (exception != null) {
            // The exception is written as a nested object, and endObject closes it so that any
            // later keys go back into the outer object.
            stringer.key("exception").object();
            exception.toJson(stringer);
            stringer.endObject();
        }
    }
}
