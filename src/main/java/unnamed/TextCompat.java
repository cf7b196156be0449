package unnamed;

import android.app.Notification;
import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;

import java.util.Locale;

/**
 * Platform wrappers. Html.fromHtml receives the given flags. getFirstLocale returns entry 0 of the
 * list.
 */
public final class TextCompat {
    public static Spanned htmlToSpanned(int flags, String html) {
        return Html.fromHtml(html, flags);
    }

    public static Locale getFirstLocale(LocaleList localeList) {
        return localeList.get(0);
    }

    public static void setAllowGeneratedReplies(Notification.Action.Builder builder, boolean allow) {
        builder.setAllowGeneratedReplies(allow);
    }
}
