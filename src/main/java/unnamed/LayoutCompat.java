/*
 * Static wrappers over single platform calls: a media-location permission check, Icon creation and
 * tinting, a big-picture notification icon, print duplex mode and StaticLayout building.
 */
package unnamed;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.print.PrintAttributes;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class LayoutCompat {
    public static int checkMediaLocationPermission(Context context) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the given context.
        return context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION);
    }

    /**
     * Reads the first length bytes of iconData, starting at offset 0.
     */
    public static Icon createIconFromBytes(byte[] iconData, int length) {
        return Icon.createWithData(iconData, 0, length);
    }

    public static void setBigLargeIcon(Notification.BigPictureStyle picture, Icon icon) {
        picture.bigLargeIcon(icon);
    }

    public static void setIconTint(Icon icon, ColorStateList tint) {
        icon.setTintList(tint);
    }

    public static void setIconTintMode(Icon icon, PorterDuff.Mode tintMode) {
        icon.setTintMode(tintMode);
    }

    public static void setDuplexMode(PrintAttributes.Builder builder, int duplexMode) {
        builder.setDuplexMode(duplexMode);
    }

    public static void buildStaticLayout(StaticLayout.Builder builder) {
        // The built layout is discarded; only the build call itself runs.
        builder.build();
    }

    public static StaticLayout.Builder obtainStaticLayoutBuilder(CharSequence charSequence, int end, TextPaint textPaint) {
        // With a width of Integer.MAX_VALUE, lines break only at explicit line breaks and never
        // because of width.
        return StaticLayout.Builder.obtain(charSequence, 0, end, textPaint, Integer.MAX_VALUE);
    }
}
