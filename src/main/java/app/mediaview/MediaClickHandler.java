/*
 * Click listener for a saved-media or status row: action 0 copies the row's file into the app's
 * download folder, and every other code opens it full screen in MediaView. The row's index comes
 * from the holder at click time, and a null activity makes every action a no-op.
 */
package app.mediaview;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.gho.statusDownloaderBackV10.MainActivity;
import com.gho.statusDownloaderBackV10.MediaView;
import com.gho.statusDownloaderBackV10.R;

import permission.PermissionHelper;

import util.FileNames;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class MediaClickHandler implements View.OnClickListener {
    public final int action;
    public final VideoViewHolder holder;
    public final MainActivity activity;
    public final ArrayList<MediaItem> items;

    public MediaClickHandler(VideoViewHolder holder, MainActivity activity, ArrayList<MediaItem> items, int action) {
        this.action = action;
        this.holder = holder;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        switch (this.action){
            case 0:
                if (this.activity != null) {
                    // Assumes the shared list still has an entry at the holder's current position;
                    // otherwise get throws.
                    String mediaUri = this.items.get(this.holder.getPosition()).path;
                    // From API 30 the write-permission check is skipped. Below that, a granted
                    // permission lets the copy go ahead; otherwise permission is requested and
                    // nothing is copied.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || PermissionHelper.checkSelfPermission(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        // The file name is the last segment of the path, e.g. "/x/.Statuses/a.jpg"
                        // gives "a.jpg"; it is also printed to standard output.
                        String title = Uri.parse(mediaUri).getLastPathSegment();
                        System.out.println(title);
                        String pathStr = StoragePaths.downloadDir;
                        File destDir = new File(pathStr);
                        // The destination folder is created on the first save; if it is still
                        // missing, opening the output stream throws an IOException and the failure
                        // toast shows.
                        if (!destDir.exists()) {
                            destDir.mkdirs();
                        }
                        File destFile = new File(FileNames.join(pathStr, title));
                        // A name clash is checked once: when "a.jpg" already exists, the name
                        // becomes FileNames.prepend("1", title).
                        if (destFile.exists()) title = FileNames.prepend("1", title);
                        // downloadDir ends with "/", so plain concatenation gives a full file
                        // path. Both streams close when the copy ends, even on failure.
                        try (InputStream sourceStream = new FileInputStream(mediaUri);
                             OutputStream destStream = new FileOutputStream(pathStr + title)) {
                            // Copies in 1024-byte chunks until read returns -1; only the bytes
                            // actually read are written, so a short last chunk is not padded.
                            byte[] mediaBuffer = new byte[1024];
                            int length;
                            while ((length = sourceStream.read(mediaBuffer)) != -1) destStream.write(mediaBuffer, 0, length);
                            // The success toast shows only after the whole copy; a missing source
                            // or any read or write error goes to the failure toast instead.
                            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.saved_success), Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.saved_failure), Toast.LENGTH_LONG).show();
                        }
                    } else this.activity.requestStoragePermission();
                }
                break;
            case 1:
                if (this.activity != null) {
                    // Extras for MediaView: mediaUri is the path, mediaSrc is "local" for saved
                    // items and "status" otherwise, and mediaType is the stored extension such as
                    // ".mp4".
                    String mediaSrc = this.items.get(this.holder.getPosition()).isLocal ? "local" : "status";
                    String mediaUri = this.items.get(this.holder.getPosition()).path;
                    String mediaExt = this.items.get(this.holder.getPosition()).extension;
                    Intent intent = new Intent(this.activity, MediaView.class);
                    intent.putExtra("mediaUri", mediaUri);
                    intent.putExtra("mediaSrc", mediaSrc);
                    intent.putExtra("mediaType", mediaExt);
                    this.activity.startActivity(intent);
                }
                break;
            default:
                // Code 2, from the video view, opens the viewer exactly as code 1 does.
                if (this.activity != null) {
                    String mediaSrc = this.items.get(this.holder.getPosition()).isLocal ? "local" : "status";
                    String mediaUri = this.items.get(this.holder.getPosition()).path;
                    String mediaExt = this.items.get(this.holder.getPosition()).extension;
                    Intent intent = new Intent(this.activity, MediaView.class);
                    intent.putExtra("mediaUri", mediaUri);
                    intent.putExtra("mediaSrc", mediaSrc);
                    intent.putExtra("mediaType", mediaExt);
                    this.activity.startActivity(intent);
                }
                break;
        }
    }
}
