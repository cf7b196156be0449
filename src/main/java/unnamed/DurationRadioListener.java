/*
 * Click handler shared by the duration radio buttons. It keeps only the clicked button checked,
 * maps that button's id to a duration of one to eight seconds on activity.durationMs, and restarts
 * rendering with the composition's data loader.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;

import java.util.ArrayList;

import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.musicvideomaker.VideoMakerMVActivity;

public final class DurationRadioListener implements View.OnClickListener {
    public final VideoMakerMVActivity activity;

    public DurationRadioListener(VideoMakerMVActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        // Buttons are matched to the clicked view by id, and every button that does not match is
        // unchecked, so the set behaves as a single choice.
        for (RadioButton radioButton : activity.radioButtons) {
            if (radioButton.getId() == v.getId()) {
                radioButton.setChecked(true);
                // For example, radio3s sets 3000 ms. A matching id outside these eight cases
                // leaves durationMs unchanged but still re-renders.
                switch (v.getId()) {
                    case R.id.radio1s:
                        activity.durationMs = 1000;
                        break;
                    case R.id.radio2s:
                        activity.durationMs = 2000;
                        break;
                    case R.id.radio3s:
                        activity.durationMs = 3000;
                        break;
                    case R.id.radio4s:
                        activity.durationMs = 4000;
                        break;
                    case R.id.radio5s:
                        activity.durationMs = 5000;
                        break;
                    case R.id.radio6s:
                        activity.durationMs = 6000;
                        break;
                    case R.id.radio7s:
                        activity.durationMs = 7000;
                        break;
                    case R.id.radio8s:
                        activity.durationMs = 8000;
                        break;
                }
                // Rendering restarts once per click, and only for the matching button. If no
                // button's id equals v's id, nothing re-renders.
                activity.startRender(activity.composition.dataLoader);
            } else {
                radioButton.setChecked(false);
            }
        }
    }
}
