package app.report;

/**
 * Text forms of rules and selectors, through {@link JsonHelper}'s Gson.
 */
public final class SelectorText {

    public static String build(Object obj) {
        return JsonHelper.get().toJson(obj);
    }

    public static <T> T parse(Class<T> cls, String text) {
        return JsonHelper.get().fromJson(text, cls);
    }

    public static String format(Object selector) {
        return build(selector);
    }
}
