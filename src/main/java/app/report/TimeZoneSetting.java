/*
 * A JSON model holding one time zone string under the "tz" key, with equality based on that
 * string's value.
 */
package app.report;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class TimeZoneSetting extends JsonModel {

    public String timeZone;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TimeZoneSetting that = (TimeZoneSetting) o;
        // Two instances are equal when both zones are null or the strings are equal; hashCode
        // returns 0 for null to match.
        return timeZone != null ? timeZone.equals(that.timeZone) : that.timeZone == null;
    }

    @Override
    public int hashCode() {
        return timeZone != null ? timeZone.hashCode() : 0;
    }

    @Override
    public void fromJson(JSONObject json) {
        // A missing "tz" key leaves timeZone null, because null is the fallback.
        timeZone = json.optString("tz", null);
    }

    @Override
    public void toJson(JSONStringer stringer) throws JSONException {
        JsonHelper.put(stringer, "tz", timeZone);
    }
}
