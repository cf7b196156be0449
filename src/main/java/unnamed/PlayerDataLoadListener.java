/*
 * Handles the end of a data load either by preparing the player's segments or by putting the
 * player into its error state.
 */
package unnamed;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;

public final class PlayerDataLoadListener implements DataLoader.Listener {

    public final PhotoMoviePlayer player;

    public PlayerDataLoadListener(PhotoMoviePlayer player) {
        super();
        this.player = player;
    }

    public final void onDataLoaded(DataLoader loader, int start, ArrayList data) {
        int count;
        // New data with a positive loader count resets the segment player and prepares count plus
        // the new items, so count 3 and 5 items give prepareSegments(start, 8). New data with a
        // count of zero or less is reported as an error.
        if (data != null && data.size() != 0) {
            count = loader.getCount();
            if (count > 0) {
                player.segmentPlayer.onReset();
                count = loader.getCount();
                player.prepareSegments(start, count + data.size());
            } else {
                PhotoMoviePlayer.ErrorListener listener = player.playerListener;
                if (listener != null) {
                    listener.onError();
                }
                player.setState(PhotoMoviePlayer.STATE_ERROR);
                LogUtils.e("PhotoMoviePlayer", "数据加载失败");
            }
        } else {
            // No new data: segments are prepared for the current count only.
            count = loader.getCount();
            player.prepareSegments(start, count);
        }
    }
}
