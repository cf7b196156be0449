package unnamed;

import java.nio.file.Path;
import java.nio.file.Paths;

public final class PathHelper {
    public static Path relativePath(String[] strArr) {
        // An empty first element makes the joined parts a relative path.
        return Paths.get("", strArr);
    }

    public static Path parentPath(String[] strArr) {
        // Same join, but starting from the parent directory.
        return Paths.get("..", strArr);
    }
}
