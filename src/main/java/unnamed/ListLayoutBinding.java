package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videoeditor.musicvideomaker.mvedit.R;

/**
 * The photo editor's font panel (llEditorFont): a root LinearLayout, a left panel and the font
 * list; getRoot returns the layout passed first to the constructor.
 */
public final class ListLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout llEditorFont;
    @NonNull
    public final RecyclerView rvFont;

    public ListLayoutBinding(@NonNull LinearLayout llEditorFont, @NonNull LinearLayout leftPanel, @NonNull RecyclerView rvFont) {
        this.llEditorFont = llEditorFont;
        this.leftPanel = leftPanel;
        this.rvFont = rvFont;
    }

    /**
     * Binds the included panel whose root is the given view.
     */
    @NonNull
    public static ListLayoutBinding bind(@NonNull View view) {
        int id = R.id.llFontHeader;
        LinearLayout header = ViewBindings.findChildViewById(view, id);
        if (header != null) {
            id = R.id.rvFont;
            RecyclerView list = ViewBindings.findChildViewById(view, id);
            if (list != null) {
                return new ListLayoutBinding((LinearLayout) view, header, list);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.llEditorFont;
    }
}
