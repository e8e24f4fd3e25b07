/*
 * Mutable holder for a single file path string, with no other state.
 */
package app.mediaview;

public final class FilePathHolder {
    public String filePath;
}
