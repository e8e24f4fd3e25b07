/*
 * Record for one media row: its path, its dotted extension, and whether it is saved locally.
 */
package app.mediaview;

public final class MediaItem {
    public String path;
    public String extension;
    public boolean isLocal;
}
