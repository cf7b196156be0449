/*
 * Saved-state provider whose source depends on kind. Kinds 0 and 1 both return the output of the
 * SavedStateHandle's own provider. Any other kind writes the ComponentActivity's activity-result
 * registry into a fresh Bundle. owner is cast according to kind, so its type must match or
 * saveState throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class StateSaver implements SavedStateRegistry.SavedStateProvider {

    public final Object owner;
    public final int kind;

    public StateSaver(final Object owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Bundle saveState() {
        return switch (kind) {
            case 0 -> ((SavedStateHandle) owner).savedStateProvider().saveState();
            case 1 -> ((SavedStateHandle) owner).savedStateProvider().saveState();
            default -> {
                final Bundle outState = new Bundle();
                ((ComponentActivity) owner).getActivityResultRegistry().onSaveInstanceState(outState);
                yield outState;
            }
        };
    }
}
