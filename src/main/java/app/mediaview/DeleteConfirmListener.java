package app.mediaview;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.gho.statusDownloaderBackV10.MainActivity;
import com.gho.statusDownloaderBackV10.MediaView;
import com.gho.statusDownloaderBackV10.R;

import java.io.File;

/**
 * Deletes the file at the MediaView's mediaPath, then returns to MainActivity if deletion
 * succeeded.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final MediaView mediaView;

    public DeleteConfirmListener(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File backupFile = new File(this.mediaView.mediaPath);
        // Try deleting up to three times.
        int countDown = 3;
        boolean deleted = false;
        // At most three delete attempts. A file missing from the start is never deleted here.
        while (backupFile.exists() && countDown > 0) {
            deleted = backupFile.delete();
            countDown--;
        }
        // Only a delete that succeeded, on any attempt, shows the message and leaves the screen.
        if (deleted) {
            Toast.makeText(this.mediaView, this.mediaView.getResources().getString(R.string.deleted_message), Toast.LENGTH_LONG).show();
            this.mediaView.startActivity(new Intent(this.mediaView, MainActivity.class));
        }
    }
}
