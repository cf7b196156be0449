package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by name, A to Z. Saved videos are named VideoMaker_<millis>.mp4, so this lists them
 * oldest first.
 */
public final class FileNameComparator implements Comparator<File> {
    @Override
    public final int compare(File first, File second) {
        return first.getName().compareTo(second.getName());
    }
}
