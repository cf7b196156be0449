/*
 * Thin static pass-throughs: IMEI and MEID for SIM slots 0 and 1 from a TelephonyManager, and
 * Files.walkFileTree with options and a depth limit.
 */
package unnamed;

import android.telephony.TelephonyManager;

import java.io.IOException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public final class TelephonyUtils {

    /*
    TelephonyManager
     */

    public static String getImeiSlot0(TelephonyManager tm) {
        // TelephonyManager throws SecurityException when the app lacks the permission these
        // identifiers need.
        return tm.getImei(0);
    }

    public static String getImeiSlot1(TelephonyManager tm) {
        return tm.getImei(1);
    }

    public static String getMeidSlot0(TelephonyManager tm) {
        return tm.getMeid(0);
    }

    public static String getMeidSlot1(TelephonyManager tm) {
        return tm.getMeid(1);
    }

    /*
    Files
    */

    public static void walkFileTree(Path outDir, Set options, int maxDepth, FileVisitor visitor) throws IOException {
        // A maxDepth of 0 visits only outDir itself.
        Files.walkFileTree(outDir, options, maxDepth, visitor);
    }
}
