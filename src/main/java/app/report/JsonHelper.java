package app.report;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * One Gson for the app: a field is named by its {@link JsonKey} and kept out of writing or reading
 * when its {@link JsonFieldOptions} says so.
 */
public final class JsonHelper {

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(f -> f.isAnnotationPresent(JsonKey.class) ? f.getAnnotation(JsonKey.class).value() : f.getName())
            .addSerializationExclusionStrategy(new OptionExclusion(true))
            .addDeserializationExclusionStrategy(new OptionExclusion(false))
            .create();

    public static Gson get() {
        return GSON;
    }

    /**
     * Writes key and value into the open object; a null value writes nothing.
     */
    public static void put(JSONStringer stringer, String key, Object value) throws JSONException {
        if (value != null) {
            stringer.key(key).value(value);
        }
    }

    private static final class OptionExclusion implements ExclusionStrategy {
        private final boolean serialize;

        OptionExclusion(boolean serialize) {
            this.serialize = serialize;
        }

        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            JsonFieldOptions options = f.getAnnotation(JsonFieldOptions.class);
            return options != null && !(serialize ? options.serialize() : options.deserialize());
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }
}
