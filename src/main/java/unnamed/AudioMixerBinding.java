package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the audio mixer panel: a root layout, a controls layout, a divider and four
 * seek bars.
 */
public final class AudioMixerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final SeekBar balanceSeekBar;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final SeekBar pitchSeekBar;
    @NonNull
    public final SeekBar speedSeekBar;
    @NonNull
    public final SeekBar volumeSeekBar;

    /**
     * Argument order matters: root, controls layout, then volume, speed, pitch and balance seek
     * bars, then the divider.
     */
    public AudioMixerBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull SeekBar seekBar, @NonNull SeekBar seekBar2, @NonNull SeekBar seekBar3, @NonNull SeekBar seekBar4, @NonNull View view) {
        this.rootLayout = linearLayout;
        this.controlsLayout = linearLayout2;
        this.volumeSeekBar = seekBar;
        this.speedSeekBar = seekBar2;
        this.pitchSeekBar = seekBar3;
        this.balanceSeekBar = seekBar4;
        this.divider = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
