package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelCreationExtras {

    /**
     * Always returns empty creation extras; the given factory is not consulted.
     */
    @NonNull
    public static CreationExtras defaultCreationExtras(
            HasDefaultViewModelProviderFactory factory) {
        // Every caller gets the same shared instance; factory is never read, so null is accepted.
        return CreationExtras.Empty.INSTANCE;
    }
}
