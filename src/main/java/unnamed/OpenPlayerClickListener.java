/*
 * Click handler on the save screen that opens the player for the saved video. It passes the video
 * file's absolute path as the "file" extra to PlayerMVActivity and applies a slide-in-right,
 * slide-out-left transition; the save activity itself stays open.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import videoeditor.musicvideomaker.mvedit.PlayerMVActivity;
import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.SaveMVActivity;

public final class OpenPlayerClickListener implements View.OnClickListener {

    public final SaveMVActivity activity;

    @Override
    public final void onClick(View v) {
        SaveMVActivity activity = this.activity;
        String videoPath = activity.videoFile.getAbsolutePath();
        Intent intent = new Intent(activity, PlayerMVActivity.class);
        intent.putExtra("file", videoPath);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public OpenPlayerClickListener(SaveMVActivity activity) {
        this.activity = activity;
    }
}
