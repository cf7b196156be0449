/*
 * Builds relative paths from name parts, rooted either at the current directory or at its parent.
 */
package unnamed;

import java.nio.file.Path;
import java.nio.file.Paths;

public final class PathHelper {
    public static Path relativePath(String[] parts) {
        return Paths.get("", parts);
    }

    public static Path parentPath(String[] parts) {
        return Paths.get("..", parts);
    }
}
