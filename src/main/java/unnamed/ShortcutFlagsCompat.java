/*
 * Static helpers that store and read boolean flags in a PersistableBundle under fixed string keys,
 * plus two that order accessibility traversal relative to a view. A reader only sees what the
 * writer with the same key stored: setBot writes "isBot", which isBot reads.
 */
package unnamed;

import android.os.PersistableBundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ShortcutFlagsCompat {
    /**
     * A null bundle throws NullPointerException.
     */
    public static void setBot(PersistableBundle persistableBundle, boolean isBot) {
        persistableBundle.putBoolean("isBot", isBot);
    }

    public static void setTraversalAfterView(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        // Screen readers visit this node after the given view.
        accessibilityNodeInfo.setTraversalAfter(view);
    }

    public static boolean isBot(PersistableBundle persistableBundle) {
        // getBoolean returns false when the key is absent, so a flag that was never written reads
        // as false.
        return persistableBundle.getBoolean("isBot");
    }

    public static void setImportant(PersistableBundle persistableBundle, boolean isImportant) {
        persistableBundle.putBoolean("isImportant", isImportant);
    }

    public static void setTraversalBeforeView(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        accessibilityNodeInfo.setTraversalBefore(view);
    }

    public static boolean isImportant(PersistableBundle persistableBundle) {
        return persistableBundle.getBoolean("isImportant");
    }

    public static void setExtraLongLived(PersistableBundle persistableBundle, boolean extraLongLived) {
        persistableBundle.putBoolean("extraLongLived", extraLongLived);
    }

    public static boolean isExtraLongLived(PersistableBundle persistableBundle) {
        return persistableBundle.getBoolean("extraLongLived");
    }

    public static void setPeriodic(PersistableBundle persistableBundle, boolean periodic) {
        persistableBundle.putBoolean("EXTRA_IS_PERIODIC", periodic);
    }
}
