/*
 * Static helpers that pass a tooltip or content description straight to a SupportMenuItem and
 * return whatever the item's setter returns.
 */
package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.internal.view.SupportMenuItem;

/**
 * Helpers for setting the texts of a {@link SupportMenuItem}.
 */
public final class MenuItemTooltips {

    @NonNull
    public static MenuItem setTooltipText(SupportMenuItem item, @Nullable CharSequence tooltip) {
        // item is not checked, so a null item throws NullPointerException here.
        return item.setTooltipText(tooltip);
    }

    @NonNull
    public static MenuItem setContentDescription(SupportMenuItem item, @Nullable CharSequence contentDescription) {
        return item.setContentDescription(contentDescription);
    }

}
