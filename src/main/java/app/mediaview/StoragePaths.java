/*
 * Absolute folder paths under the external storage root, computed once when the class loads: the
 * app's own save folder, plus WhatsApp and WhatsApp Business folders in both the legacy top-level
 * location and the Android/media location. For the Business tab, MainClickHandler picks the
 * Android/media paths on API 30 and up and the legacy ones below.
 */
package app.mediaview;

import android.os.Environment;

public abstract class StoragePaths {
    /**
     * Every path ends in "/", so callers can append a file name directly, as MediaClickHandler
     * does with downloadDir plus the title.
     */
    public static final String downloadDir = Environment.getExternalStorageDirectory().toString() + "/Status downloader/";
    public static final String whatsappStatusDir = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses/";
    public static final String businessStatusDir = Environment.getExternalStorageDirectory().toString() + "/WhatsApp Business/Media/.Statuses/";
    public static final String mediaStatusDir = Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
    public static final String w4bStatusDir = Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/";
    public static final String whatsappDir = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/";
    public static final String businessDir = Environment.getExternalStorageDirectory().toString() + "/WhatsApp Business/";
    public static final String mediaDir = Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp/WhatsApp/";
    public static final String w4bDir = Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp.w4b/WhatsApp Business/";
    /**
     * externalRootDir and externalRootDirAlt hold the same string, the root followed by "/".
     */
    public static final String externalRootDir = Environment.getExternalStorageDirectory().toString() + "/";
    public static final String externalRootDirAlt = Environment.getExternalStorageDirectory().toString() + "/";
    public static final String mediaWhatsappDir = Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp/";
    public static final String mediaW4bDir = Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp.w4b/";
}
