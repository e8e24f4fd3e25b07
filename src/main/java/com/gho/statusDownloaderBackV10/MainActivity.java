/*
 * Drives the main list in two modes over one ItemListView. Status mode builds a fresh
 * StatusAdapter of picture and video MediaItems from one folder per tab. Folder mode refills
 * fileItems with every entry of currentDir and walks down and back up. Storage access is checked
 * first: API 30+ needs all-files access and older releases need the read permission. Both grant
 * callbacks arrive under requestCode and end in showWhatsAppStatuses.
 */
package com.gho.statusDownloaderBackV10;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import app.mediaview.FilePathHolder;
import app.mediaview.MainClickHandler;
import app.mediaview.MediaClickHandler;
import app.mediaview.MediaItem;
import app.mediaview.StatusAdapter;
import app.mediaview.StoragePaths;
import app.mediaview.VideoViewHolder;

import permission.PermissionHelper;
import recycler.ItemListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The launcher. In status mode the list shows the pictures and videos of one folder; in folder
 * mode (statusMode false) it browses a messaging app's folders from rootDir down.
 */
public class MainActivity extends Activity {
    // Request code of the storage-permission request and of the all-files-access settings.
    public static int requestCode = 100;

    /**
     * False in folder mode. onBackPressed walks folders only then, and either permission callback
     * sets it back to true before listing statuses.
     */
    public boolean statusMode = true;
    public View whatsAppTab, businessTab, savedTab;
    public ItemListView recyclerView;
    public StatusAdapter statusAdapter;
    /**
     * Folder mode's entries. The field is final, so openDirectory clears and refills this same
     * list rather than replacing it.
     */
    public final ArrayList<FilePathHolder> fileItems = new ArrayList<>();
    /**
     * rootDir is where folder browsing starts and currentDir is the folder shown. parentDir must
     * be the folder directly above rootDir, because Back stops going up there and finishes the
     * activity.
     */
    public String rootDir, currentDir, parentDir;

    // The extensions that StatusAdapter shows, with their dot.
    private static final List<String> MEDIA_EXTENSIONS = Arrays.asList(".mp4", ".jpg", ".png", ".jpeg");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        whatsAppTab = findViewById(R.id.whatsapp_tab);
        businessTab = findViewById(R.id.business_tab);
        savedTab = findViewById(R.id.saved_tab);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(1));
        int[] buttons = {R.id.whatsapp_tab, R.id.business_tab, R.id.saved_tab, R.id.statuses_button,
                R.id.folders_button, R.id.share_button, R.id.more_apps_button};
        // MainClickHandler gets each button's position in buttons, so reordering the array changes
        // which action a button runs.
        for (int i = 0; i < buttons.length; i++)
            findViewById(buttons[i]).setOnClickListener(new MainClickHandler(this, i));

        // Below API 30 the statuses ask for the permission themselves when it is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) requestStoragePermission();
        else showWhatsAppStatuses();
    }

    /** The first tab in status mode: the first messaging app's statuses. */
    public void showWhatsAppStatuses() {
        whatsAppTab.setBackgroundResource(R.drawable.selected_background);
        businessTab.setBackgroundResource(R.drawable.unselected_background);
        savedTab.setBackgroundResource(R.drawable.unselected_background);

        // API 30+ reads the newer status folder, and without all-files access it neither lists nor
        // asks. Older releases read the older folder and ask here when the read permission is
        // missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager())
                loadStatuses(StoragePaths.mediaStatusDir, false);
        } else if (PermissionHelper.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadStatuses(StoragePaths.whatsappStatusDir, false);
        } else requestStoragePermission();
    }

    /** The first tab in folder mode: browses the first messaging app's folder. */
    public void browseWhatsAppFolder() {
        whatsAppTab.setBackgroundResource(R.drawable.selected_background);
        businessTab.setBackgroundResource(R.drawable.unselected_background);
        savedTab.setBackgroundResource(R.drawable.unselected_background);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                rootDir = currentDir = StoragePaths.mediaDir;
                parentDir = StoragePaths.mediaWhatsappDir;
                openDirectory(rootDir);
            }
        } else if (PermissionHelper.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            rootDir = currentDir = StoragePaths.whatsappDir;
            parentDir = StoragePaths.externalRootDir;
            openDirectory(rootDir);
        } else requestStoragePermission();
    }

    /** Lists the pictures and videos of dir into a media-mode adapter. */
    public void loadStatuses(String dir, boolean isLocal) {
        ArrayList<MediaItem> items = new ArrayList<>();
        // listFiles gives null for a missing folder or a non-folder. items then stays empty, yet
        // an adapter is still installed and the list shows nothing.
        File[] files = new File(dir).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName();
                // For a name without a dot, lastIndexOf gives -1 and max keeps the whole name,
                // which never matches. "clip.tar.mp4" yields ".mp4". The match is case-sensitive,
                // so ".JPG" is skipped.
                String extension = name.substring(Math.max(0, name.lastIndexOf('.')));
                if (!MEDIA_EXTENSIONS.contains(extension)) continue;
                MediaItem item = new MediaItem();
                item.path = file.getPath();
                item.extension = extension;
                item.isLocal = isLocal;
                items.add(item);
            }
        }
        // A new adapter replaces the old one on every load, so nothing from another tab or from
        // folder mode stays in the list.
        statusAdapter = new StatusAdapter(this, items, this, 1);
        recyclerView.setAdapter(statusAdapter);
    }

    /** Back from folder browsing to the first tab's statuses. */
    public void enterStatusMode() {
        showWhatsAppStatuses();
    }

    /** Lists every entry of path, hidden ones too, into the file-mode adapter. */
    public void openDirectory(String path) {
        // Entries come in File's sorted path order. An unreadable folder leaves the list empty but
        // still becomes currentDir, which onBackPressed then climbs from.
        fileItems.clear();
        File[] files = new File(path).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                FilePathHolder item = new FilePathHolder();
                item.filePath = file.getPath();
                fileItems.add(item);
            }
        }
        currentDir = path;
        statusAdapter.notifyDataSetChanged();
    }

    /** Saves the file at path into the download folder through the grid's own save. */
    public void handleFileAction(String path) {
        MediaItem item = new MediaItem();
        item.path = path;
        ArrayList<MediaItem> items = new ArrayList<>();
        items.add(item);
        // Wraps path in a one-item list and runs MediaClickHandler on position 0, with a holder
        // around a new, unattached view and a null clicked view.
        new MediaClickHandler(new VideoViewHolder(new View(this)), this, items, 0).onClick(null);
    }

    public void requestStoragePermission() {
        // Below API 30 the read and write permissions are requested, and the answer comes to
        // onRequestPermissionsResult. From API 30 the all-files-access page for this package
        // opens, and the return comes to onActivityResult.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        } else {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + getPackageName())), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
        // Only the first result, the read permission, is checked. An interrupted request delivers
        // empty arrays, which the length check turns into no action.
        if (code == requestCode && results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            statusMode = true;
            showWhatsAppStatuses();
        }
    }

    @Override
    protected void onActivityResult(int code, int resultCode, Intent data) {
        // resultCode is not read. The grant is taken from Environment, so returning from the
        // settings page is judged by the access actually held.
        if (code == requestCode && Environment.isExternalStorageManager()) {
            statusMode = true;
            showWhatsAppStatuses();
        }
    }

    /** In folder mode Back goes one folder up, never above rootDir. */
    @Override
    public void onBackPressed() {
        // up is null in status mode or before any folder was opened, and Back then does its
        // default. Example: Back from rootDir/Media/.Statuses opens rootDir/Media, then rootDir,
        // then finishes, because rootDir's parent equals parentDir. File drops a trailing
        // separator, so the comparison still holds.
        File up = statusMode || currentDir == null ? null : new File(currentDir).getParentFile();
        if (up != null && !up.equals(new File(parentDir))) openDirectory(up.getPath());
        else super.onBackPressed();
    }
}
