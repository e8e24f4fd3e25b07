/*
 * Handles the media viewer's buttons, with the constructor's kind choosing the action on each
 * click. Closing shows the interstitial that AdLoadCallback stored on the MediaView if there is
 * one, and otherwise finishes the activity. Downloading copies the file at mediaView.mediaPath
 * into StoragePaths.downloadDir, first asking for storage permission on older Android versions.
 * Deleting only opens a confirmation dialog, and DeleteConfirmListener carries out the removal.
 */
package app.mediaview;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import com.gho.statusDownloaderBackV10.MediaView;
import com.gho.statusDownloaderBackV10.R;
import com.google.android.gms.internal.ads.ja;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import activityresult.PermissionLauncher;
import adclient.AdCallbackApi;
import adclient.AdCallbackWrapper;
import adload.AdLoader;
import adutil.AdLog;
import permission.PermissionHelper;
import util.FileNames;

public final class MediaActionListener implements View.OnClickListener {

    public final int kind; // 0 -> close (after the interstitial, if loaded), 1 -> download, other -> delete
    public final MediaView mediaView;

    public MediaActionListener(MediaView mediaView, int kind) {
        this.kind = kind;
        this.mediaView = mediaView;
    }

    @Override
    public final void onClick(View view) {
        final MediaView mediaView = this.mediaView;

        switch (this.kind) {
            case 0:
                AdLoader adLoader = mediaView.interstitialAd;
                if (adLoader != null) {
                    // The content callback is set on the loaded ad before showAd, so it is already
                    // registered when the ad is displayed.
                    com.google.ads.mediation.d contentCallback = new com.google.ads.mediation.d(mediaView);
                    ja loadedAd = (ja) adLoader;
                    try {
                        AdCallbackApi callbackApi = loadedAd.c;
                        if (callbackApi != null) {
                            callbackApi.setContentCallback(new AdCallbackWrapper(contentCallback));
                        }
                    } catch (RemoteException e) {
                        // A failed remote call is only logged, and the ad is still shown below
                        // without the content callback.
                        AdLog.error("#007 Could not call remote method.", e);
                    }
                    mediaView.interstitialAd.showAd(mediaView);
                } else mediaView.finish();

                return;
            case 1:
                // The WRITE_EXTERNAL_STORAGE grant is checked only below API 30 (Android 11), and
                // on newer versions the copy starts at once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    if (PermissionHelper.checkSelfPermission(mediaView, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        final PermissionLauncher permissionLauncher = mediaView.storagePermissionLauncher;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            try {
                                if (!Environment.isExternalStorageManager()) {
                                    Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                                    intent.addCategory("android.intent.category.DEFAULT");
                                    intent.setData(Uri.parse("package:" + mediaView.getApplicationContext().getPackageName()));
                                    permissionLauncher.launch(intent);
                                }
                            } catch (Exception e) {
                                Intent fallbackIntent = new Intent();
                                fallbackIntent.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                                permissionLauncher.launch(fallbackIntent);
                            }
                        } else {
                            // MediaView.requestCode identifies this request in the permission result.
                            PermissionHelper.requestPermissions(mediaView, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, MediaView.requestCode);
                        }
                        // Without a grant the click ends once the request is made and nothing is
                        // copied, so the user has to press download again after granting.
                        return;
                    }
                }
                // The saved copy keeps the last path segment of the source, so a mediaPath ending
                // in /x/clip.mp4 gives clip.mp4.
                String fileName = Uri.parse(mediaView.mediaPath).getLastPathSegment();
                System.out.println(fileName);
                File file = new File(StoragePaths.downloadDir);
                // mkdirs also creates missing parent folders, and its result is not checked, so a
                // failure shows up later as the IOException handled below.
                if (!file.exists()) file.mkdirs();
                // If the name already exists in the download folder, FileNames.prepend("1", ...)
                // builds a different target name.
                String targetName = new File(FileNames.join(StoragePaths.downloadDir, fileName)).exists() ? FileNames.prepend("1", fileName) : fileName;
                // Try-with-resources closes both streams whether the copy succeeds or throws.
                try (InputStream inputStream = new FileInputStream(mediaView.mediaPath);
                     OutputStream outputStream = new FileOutputStream(StoragePaths.downloadDir + targetName)) {
                    byte[] buffer = new byte[1024];
                    // Copies in 1024-byte chunks until read returns -1 at end of file, and writes
                    // only the bytes actually read, so a short last chunk is not padded.
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) break;
                        outputStream.write(buffer, 0, read);
                    }
                    Toast.makeText(mediaView, mediaView.getResources().getString(R.string.thank_you), Toast.LENGTH_LONG).show();
                    return;
                } catch (IOException e) {
                    // A failed copy ends the click with a message instead of an exception.
                    Toast.makeText(mediaView, mediaView.getResources().getString(R.string.saved_failure), Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                // The No button uses DismissDialogListener and the Delete button hands the
                // MediaView to DeleteConfirmListener, so nothing is removed until Delete is
                // pressed.
                new AlertDialog.Builder(mediaView)
                        .setIcon(mediaView.getDrawable(R.drawable.delete_icon))
                        .setTitle(mediaView.getResources().getString(R.string.delete))
                        .setMessage(mediaView.getResources().getString(R.string.deleteTitle))
                        .setNegativeButton(mediaView.getResources().getString(R.string.no), new DismissDialogListener())
                        .setPositiveButton(mediaView.getResources().getString(R.string.delete), new DeleteConfirmListener(mediaView))
                        .show();
        }
    }
}
