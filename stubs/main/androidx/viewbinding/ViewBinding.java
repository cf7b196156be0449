// Stand-in for androidx.viewbinding.ViewBinding (artifact androidx.databinding:viewbinding, not served by
// the registries this build uses): the interface every generated-style binding class implements.
package androidx.viewbinding;

import android.view.View;

/**
 * A binding holds the views of one layout; getRoot returns the outermost view.
 */
public interface ViewBinding {

    View getRoot();
}
