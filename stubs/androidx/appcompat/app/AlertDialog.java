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
        public final Params ʻ;

        public Builder(Context context) {
            ʻ = new Params(context);
        }

        /** Sets the message. */
        public Builder ʼ(int messageId) {
            ʻ.message = ʻ.context.getText(messageId);
            return this;
        }

        /** Sets the positive button. */
        public Builder ʿ(int textId, DialogInterface.OnClickListener listener) {
            ʻ.positiveText = ʻ.context.getText(textId);
            ʻ.positiveListener = listener;
            return this;
        }

        /** Sets the negative button. */
        public Builder ʽ(int textId, DialogInterface.OnClickListener listener) {
            ʻ.negativeText = ʻ.context.getText(textId);
            ʻ.negativeListener = listener;
            return this;
        }

        /** Creates the dialog (not shown yet). */
        public AlertDialog ʻ() {
            AlertDialog dialog = new AlertDialog(ʻ.context);
            if (ʻ.message != null) {
                dialog.setMessage(ʻ.message);
            }
            if (ʻ.positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, ʻ.positiveText, ʻ.positiveListener);
            }
            if (ʻ.negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, ʻ.negativeText, ʻ.negativeListener);
            }
            dialog.setCancelable(ʻ.ˑ);
            return dialog;
        }
    }

    /** Dialog parameters; ˑ is whether the dialog can be cancelled (default true). */
    public static class Params {
        public final Context context;
        public CharSequence message;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
        public boolean ˑ = true;

        Params(Context context) {
            this.context = context;
        }
    }
}
