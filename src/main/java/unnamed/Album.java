/*
 * Holds one album: an id, a name and a photo list that starts empty and is never replaced.
 */
package unnamed;

import java.util.ArrayList;

public final class Album {
    public int albumId;
    public String albumName;
    public final ArrayList photos = new ArrayList();

    public Album() {
    }

    public Album(String albumName) {
        // The name-only constructor marks the id as -1; the no-argument one leaves it at 0.
        this.albumId = -1;
        this.albumName = albumName;
    }

    @Override
    public final String toString() {
        return "Album{id=" + this.albumId + ", name='" + this.albumName + "', listPhoto=" + this.photos + '}';
    }
}
