// Stand-in for androidx.appcompat (AlertDialog); no registry here serves that library.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Alert dialog built on the platform one, so Robolectric's ShadowAlertDialog sees it.
 */
public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    /** Collects the dialog's parameters and creates the dialog from them. */
    public static class Builder {
        /** The collected parameters. */
        private final Params params;

        public Builder(Context context) {
            params = new Params(context);
        }

        /** Sets the message. */
        public Builder setMessage(int messageId) {
            params.message = params.context.getText(messageId);
            return this;
        }

        /** Sets the positive button. */
        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            params.positiveText = params.context.getText(textId);
            params.positiveListener = listener;
            return this;
        }

        /** Sets the negative button. */
        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            params.negativeText = params.context.getText(textId);
            params.negativeListener = listener;
            return this;
        }

        /** Sets whether the dialog can be cancelled. */
        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        /** Creates the dialog (not shown yet). */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(params.context);
            if (params.message != null) {
                dialog.setMessage(params.message);
            }
            if (params.positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, params.positiveText, params.positiveListener);
            }
            if (params.negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
            }
            dialog.setCancelable(params.cancelable);
            return dialog;
        }
    }

    /** Dialog parameters; cancelable is whether the dialog can be cancelled (default true). */
    public static class Params {
        public final Context context;
        public CharSequence message;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
        public boolean cancelable = true;

        Params(Context context) {
            this.context = context;
        }
    }
}
