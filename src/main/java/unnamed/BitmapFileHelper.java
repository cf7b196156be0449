/*
 * Static one-line wrappers that set or clear colour fields on BitmapFactory.Options, and one that
 * walks a file tree through java.nio.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import java.io.IOException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public final class BitmapFileHelper {
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void clearInPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setInPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void walkFileTree(Path path, Set options, FileVisitor visitor) throws IOException {
        // A maximum depth of 1 visits only the start path and its direct entries; subdirectories
        // are handed to the visitor as files and are not entered.
        Files.walkFileTree(path, options, 1, visitor);
    }
}
