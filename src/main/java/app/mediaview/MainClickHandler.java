/*
 * Handles MainActivity's tab, menu and share clicks by action code: it switches between status
 * mode and file-browsing mode, highlights the chosen tab, and loads either a status list or a
 * directory for WhatsApp, the Business app or the app's own saved folder. Storage access is
 * checked before each load: on API 30 and up all-files access via isExternalStorageManager, below
 * that READ_EXTERNAL_STORAGE, with a permission request made only on the older path. Code 5 and
 * the default open outside apps for sharing and for the developer's store page.
 */
package app.mediaview;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.gho.statusDownloaderBackV10.MainActivity;
import com.gho.statusDownloaderBackV10.R;
import com.gho.statusDownloaderBackV10.WrapContentLinearLayoutManager;

import permission.PermissionHelper;

public final class MainClickHandler implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainClickHandler(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.action){
            // Re-opens the main WhatsApp view in whichever mode statusMode currently selects.
            case 0:
                if (this.activity.statusMode) this.activity.showWhatsAppStatuses();
                else this.activity.browseWhatsAppFolder();
                break;
            case 1:
                // Business tab: its background becomes the selected drawable and the other two
                // tabs get the unselected one, in both modes.
                if (this.activity.statusMode) {
                    this.activity.whatsAppTab.setBackgroundResource(R.drawable.unselected_background);
                    this.activity.businessTab.setBackgroundResource(R.drawable.selected_background);
                    this.activity.savedTab.setBackgroundResource(R.drawable.unselected_background);

                    // On API 30+ without all-files access nothing loads and no permission is
                    // requested; with it the Android/media location is read, while older levels
                    // read the legacy WhatsApp Business folder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (android.os.Environment.isExternalStorageManager())
                            this.activity.loadStatuses(StoragePaths.w4bStatusDir, false);
                    } else if (PermissionHelper.checkSelfPermission(this.activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        this.activity.loadStatuses(StoragePaths.businessStatusDir, false);
                    } else this.activity.requestStoragePermission();
                } else {
                    this.activity.whatsAppTab.setBackgroundResource(R.drawable.unselected_background);
                    this.activity.businessTab.setBackgroundResource(R.drawable.selected_background);
                    this.activity.savedTab.setBackgroundResource(R.drawable.unselected_background);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (android.os.Environment.isExternalStorageManager()) {
                            // rootDir, currentDir and parentDir are all set before openDirectory,
                            // with the parent here being the Android/media package folder.
                            String dir = StoragePaths.w4bDir;
                            this.activity.rootDir = this.activity.currentDir = dir;
                            this.activity.parentDir = StoragePaths.mediaW4bDir;
                            this.activity.openDirectory(dir);
                        }
                    } else if (PermissionHelper.checkSelfPermission(this.activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        String dir = StoragePaths.businessDir;
                        this.activity.rootDir = dir;
                        // On older levels the parent of the legacy Business folder is the storage
                        // root itself.
                        this.activity.parentDir = StoragePaths.externalRootDirAlt;
                        this.activity.currentDir = dir;
                        this.activity.openDirectory(dir);
                    } else this.activity.requestStoragePermission();
                }
                break;
            case 2:
                // The saved tab always shows in status mode, reading downloadDir with true as the
                // second argument, where the Business status load passes false.
                this.activity.statusMode = true;
                this.activity.whatsAppTab.setBackgroundResource(R.drawable.unselected_background);
                this.activity.businessTab.setBackgroundResource(R.drawable.unselected_background);
                this.activity.savedTab.setBackgroundResource(R.drawable.selected_background);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (android.os.Environment.isExternalStorageManager())
                        this.activity.loadStatuses(StoragePaths.downloadDir, true);
                } else if (PermissionHelper.checkSelfPermission(this.activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    this.activity.loadStatuses(StoragePaths.downloadDir, true);
                } else this.activity.requestStoragePermission();
                break;
            case 3:
                this.activity.statusMode = true;
                // statusMode is set before enterStatusMode runs.
                this.activity.enterStatusMode();
                break;
            case 4:
                // Clearing statusMode before the adapter swap means a later action 0 browses
                // folders instead of showing statuses.
                this.activity.statusMode = false;
                // A new file-mode adapter (viewType 0) replaces the current one, with the activity
                // as its listener.
                this.activity.statusAdapter = new StatusAdapter(this.activity, this.activity.fileItems, this.activity, 0);
                this.activity.recyclerView.setAdapter(this.activity.statusAdapter);
                this.activity.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(1));
                this.activity.browseWhatsAppFolder();
                break;
            case 5:
                // Shares a plain-text message built from the share_text string, a newline and a
                // store link, through whatever app handles ACTION_SEND.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, this.activity.getResources().getString(R.string.share_text)
                        + "\n" + "https://play.google.com/store/apps/details?id=com.example.statusapp");
                sendIntent.setType("text/plain");
                this.activity.startActivity(sendIntent);
                break;
            default:
                // Any code above 5 opens the developer's store page in a viewing app.
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
                break;
        }
    }

}
