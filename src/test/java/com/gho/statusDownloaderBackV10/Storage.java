/*
 * Stands in for a device's external storage and the user's grants. reset wipes everything under
 * StoragePaths.externalRootDir and re-adds a volume, file creates small files, and allFilesAccess
 * and sdk change the app-op mode and the reported API level. All of it is static process state, so
 * it lasts until reset or restored.
 */
package com.gho.statusDownloaderBackV10;

import android.app.AppOpsManager;
import android.os.Build;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.mediaview.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/** The tests' external storage: files under StoragePaths' own paths, and the storage access a user grants. */
final class Storage {

    /** Empties the storage and gives it a volume, as a device has. */
    static void reset() {
        delete(new File(StoragePaths.externalRootDir));
        ShadowEnvironment.addExternalDir("volume");
    }

    static File file(String dir, String name) throws IOException {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Each file holds its own name in UTF-8, so "a.jpg" contains those five bytes and a
            // copy can be checked by reading it back.
            out.write(name.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /** All-files access, as a user grants it in the settings (API 30 and above). */
    static void allFilesAccess(boolean granted) {
        AppOpsManager appOps = RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                RuntimeEnvironment.getApplication().getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    /** Makes the device report another API level; returns the one it had. */
    static int sdk(int sdk) {
        int was = Build.VERSION.SDK_INT;
        // SDK_INT is static final. ReflectionHelpers overwrites it for the whole process until it
        // is set back.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        return was;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for plain files and missing paths, which ends the recursion and
        // lets reset run on empty storage.
        if (children != null) for (File child : children) delete(child);
        file.delete();
    }
}
