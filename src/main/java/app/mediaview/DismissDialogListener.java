/*
 * Dialog button listener that only closes the dialog it was clicked on.
 */
package app.mediaview;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
