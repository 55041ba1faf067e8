package app.report;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Base of a report: its type (written under "type") and the time it was made, in milliseconds
 * (under "timestamp", 0 when unknown).
 */
public abstract class ReportBase extends JsonModel {
    public long timestamp;

    public abstract String getType();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return timestamp == ((ReportBase) o).timestamp;
    }

    @Override
    public int hashCode() {
        return 31 * getType().hashCode() + Long.hashCode(timestamp);
    }

    @Override
    public void fromJson(JSONObject src) throws JSONException {
        timestamp = src.optLong("timestamp");
    }

    @Override
    public void toJson(JSONStringer stringer) throws JSONException {
        stringer.key("type").value(getType());
        stringer.key("timestamp").value(timestamp);
    }
}
