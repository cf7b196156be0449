/*
 * Holds one font list row, made of its LinearLayout root and the text view that previews the font.
 * It is built from views that are already found and does no inflating or lookups itself.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FontItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView fontText;

    public FontItemBinding(@NonNull final LinearLayout root, @NonNull final TextView fontText) {
        this.root = root;
        this.fontText = fontText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
