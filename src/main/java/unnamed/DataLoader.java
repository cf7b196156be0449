package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos a movie is built from, one ImageLoader each, in the order the user chose them.
 */
public final class DataLoader {
    public final List<ImageSource> candidates;

    public DataLoader(ArrayList<ImageLoader> loaders) {
        this.candidates = new ArrayList<>(loaders);
    }

    public final int getCount() {
        return candidates.size();
    }

    /**
     * The photos are all known up front, so the listener is told at once, with every photo as
     * the data just loaded.
     */
    public final void load(Listener listener) {
        if (listener != null) {
            listener.onDataLoaded(this, 0, new ArrayList<>(candidates));
        }
    }

    public interface Listener {
        void onDataLoaded(DataLoader loader, int start, ArrayList data);
    }
}
