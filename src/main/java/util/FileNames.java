/*
 * Plain string concatenation helpers. join adds no separator of its own, and prepend puts the
 * prefix directly before the name.
 */
package util;

/**
 * Builds the file names used when saving a copy.
 */
public final class FileNames {

    /** The path of name in dir; dir ends with a separator. */
    public static String join(String dir, String name) {
        return dir + name;
    }

    /** name with prefix in front of it, as in "1" + "x.jpg". */
    public static String prepend(String prefix, String name) {
        return prefix + name;
    }
}
