package app.report;

import java.lang.reflect.Field;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * A report record of plain string fields, each under its own field name in JSON: a missing key
 * reads as null, a null field writes no key, and two records of the same class are equal when all
 * their fields are.
 */
public abstract class TextRecord extends JsonModel {

    private Field[] fields() {
        return getClass().getDeclaredFields();
    }

    private Object value(Field field) {
        try {
            return field.get(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        for (Field field : fields()) {
            if (!Objects.equals(value(field), ((TextRecord) o).value(field))) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        for (Field field : fields()) {
            result = 31 * result + Objects.hashCode(value(field));
        }
        return result;
    }

    @Override
    public void fromJson(JSONObject json) {
        for (Field field : fields()) {
            try {
                field.set(this, json.optString(field.getName(), null));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void toJson(JSONStringer stringer) throws JSONException {
        for (Field field : fields()) {
            JsonHelper.put(stringer, field.getName(), value(field));
        }
    }
}
