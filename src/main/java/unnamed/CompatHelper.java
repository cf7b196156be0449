/*
 * Thin static wrappers that forward to platform APIs. They fetch UserManager as a system service,
 * request runtime permissions with a fixed request code, and set single options on a
 * StaticLayout.Builder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.UserManager;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;

public final class CompatHelper {
    public static Object getUserManager(Context context) {
        return context.getSystemService(UserManager.class);
    }

    public static void requestPermissionsCompat(Activity activity, String[] permissions) {
        // The request code is fixed at 12345, so the permission-result callback must check for
        // that value to recognize this request.
        activity.requestPermissions(permissions, 12345);
    }

    /**
     * Arguments go to setLineSpacing in the same order: the added spacing first, then the
     * multiplier.
     */
    public static void applyLineSpacing(StaticLayout.Builder builder, float spacingAdd, float spacingMult) {
        builder.setLineSpacing(spacingAdd, spacingMult);

    }

    public static void applyHyphenationFrequency(StaticLayout.Builder builder, int frequency) {
        builder.setHyphenationFrequency(frequency);

    }

    public static void applyAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);

    }

    public static void applyEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt where) {
        builder.setEllipsize(where);

    }

    public static void applyIncludePad(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);

    }
}
