/*
 * Shared click handler for the player screen, with behavior fixed by action: 0 goes back, 1
 * toggles playback, and any other value hides the controls view and then toggles playback.
 */
package unnamed;

import android.view.View;

import videoeditor.musicvideomaker.mvedit.PlayerMVActivity;

public final class PlayerClickListener implements View.OnClickListener {

    public final int action;
    public final PlayerMVActivity activity;

    public PlayerClickListener(final PlayerMVActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        switch (action) {
            case 0:
            {
                // Routes through the activity's own back handling rather than finishing it
                // directly.
                activity.onBackPressed();
                break;
            }
            case 1:
            {
                activity.togglePlayback();
                break;
            }
            default:
            {
                ((PlayerBinding) activity.binding).controls.setVisibility(View.GONE);
                // The controls are hidden before the toggle, and nothing in this listener shows
                // them again.
                activity.togglePlayback();
                break;
            }
        }
    }
}
