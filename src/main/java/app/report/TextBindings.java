package app.report;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Text view adapters for the bindings.
 */
public final class TextBindings {

    /**
     * Sets the text only when it differs, so the caret and the watchers stay quiet otherwise; null
     * and an empty text count as the same.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (TextUtils.isEmpty(text) ? TextUtils.isEmpty(old) : TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }

    public static String readText(TextView view) {
        return view.getText().toString();
    }

    /**
     * Calls the callback after each change of the view's text.
     */
    public static void bindWatcher(TextView view, BindingCallback callback) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                callback.onChange();
            }
        });
    }
}
