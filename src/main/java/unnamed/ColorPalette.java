/*
 * Holds the fixed sequence of color strings. Index 0 is the "header" marker, which ColorAdapter
 * draws as a text-color icon instead of a swatch. It is followed by 71 hex codes in fourteen hue
 * groups: grey has six shades and every other group five, each running from lightest to darkest.
 */
package unnamed;

import android.os.Environment;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class ColorPalette {
    static {
        Objects.toString(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    /**
     * Arrays.asList gives a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException. Any new entry other than "header" must be a #RRGGBB string
     * that Color.parseColor accepts, or binding its cell throws.
     */
    public static final List<String> colors = Arrays.asList(
            "header",
            // 1 GREY
            "#FFFFFF", "#F5F5F5", "#E0E0E0", "#9E9E9E", "#616161", "#212121",
            // 2 YELLOW
            "#FFF9C4", "#FFF176", "#FFEB3B", "#FBC02D", "#F57F17",
            // 3 AMBER
            "#FFECB3", "#FFD54F", "#FFC107", "#FFA000", "#FF6F00",
            // 4 DEEP_ORANGE
            "#FFCCBC", "#FF8A65", "#FF5722", "#E64A19", "#BF360C",
            // 5 LIME
            "#F0F4C3", "#DCE775", "#CDDC39", "#AFB42B", "#827717",
            // 6 LIGHT_GREEN
            "#DCEDC8", "#AED581", "#8BC34A", "#689F38", "#33691E",
            // 7 GREEN
            "#C8E6C9", "#81C784", "#4CAF50", "#388E3C", "#1B5E20",
            // 8 TEAL
            "#B2DFDB", "#4DB6AC", "#009688", "#00796B", "#004D40",
            // 9 CYAN
            "#B2EBF2", "#4DD0E1", "#00BCD4", "#0097A7", "#006064",
            // 10 BLUE
            "#BBDEFB", "#64B5F6", "#2196F3", "#1976D2", "#0D47A1",
            // 11 INDIGO
            "#C5CAE9", "#7986CB", "#3F51B5", "#303F9F", "#1A237E",
            // 12 DEEP_PURPLE
            "#D1C4E9", "#9575CD", "#673AB7", "#512DA8", "#311B92",
            // 13 PURPLE
            "#E1BEE7", "#BA68C8", "#9C27B0", "#7B1FA2", "#4A148C",
            // 14 PINK
            "#F8BBD0", "#F06292", "#E91E63", "#C2185B", "#880E4F"
    );
}
