package app.mediaview;

import android.content.DialogInterface;

import com.gho.statusDownloaderBackV10.MediaView;

/**
 * Only dismisses the dialog; which button was pressed is ignored.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        int mediaView = MediaView.requestCode;
        dialog.dismiss();
    }
}
