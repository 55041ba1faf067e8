/*
 * A reusable listener that dismisses its dialog whichever button it is attached to.
 */
package app.report;

import android.content.DialogInterface;

/**
 * A dialog button that only closes the dialog.
 */
public final class CancelListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
