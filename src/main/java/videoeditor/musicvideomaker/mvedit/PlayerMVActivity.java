package videoeditor.musicvideomaker.mvedit;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import unnamed.BaseBindingActivity;
import unnamed.PlayerBinding;
import unnamed.PlayerClickListener;
import unnamed.PlayerErrorListener;
import unnamed.PlayerPreparedListener;
import unnamed.SeekBarListener;

/**
 * Plays the video whose absolute path comes in the "file" extra. The seek bar follows playback
 * through progressRunnable; its listener keeps the current time text in step.
 */
public class PlayerMVActivity extends BaseBindingActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Time between two seek bar updates while playing, in ms.
     */
    public static final int PROGRESS_INTERVAL = 100;

    /**
     * Length of the video in ms, set when it is prepared.
     */
    public int duration = 0;
    /**
     * Whether the video played when a seek bar drag began, so the drag's end resumes it.
     */
    public boolean wasPlaying = false;
    public final Handler progressHandler = new Handler(Looper.getMainLooper());
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            PlayerBinding binding = (PlayerBinding) PlayerMVActivity.this.binding;
            binding.seekBar.setProgress(binding.videoView.getCurrentPosition());
            if (binding.videoView.isPlaying()) {
                progressHandler.postDelayed(this, PROGRESS_INTERVAL);
            } else {
                // Playback reached the end or stopped: show the play button again.
                updatePlayButton();
            }
        }
    };

    @Override
    public final ViewBinding createBinding() {
        return PlayerBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initViews() {
        PlayerBinding binding = (PlayerBinding) this.binding;
        binding.btnBack.setOnClickListener(new PlayerClickListener(this, 0));
        binding.btnPlay.setOnClickListener(new PlayerClickListener(this, 1));
        binding.controls.setOnClickListener(new PlayerClickListener(this, 2));
        binding.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        binding.videoView.setOnPreparedListener(new PlayerPreparedListener(this));
        binding.videoView.setOnErrorListener(new PlayerErrorListener(this));
        binding.videoView.setVideoPath(getIntent().getStringExtra("file"));
    }

    /**
     * Toggles play and pause, starting or stopping the seek bar updates with it.
     */
    public final void togglePlayback() {
        PlayerBinding binding = (PlayerBinding) this.binding;
        if (binding.videoView.isPlaying()) {
            binding.videoView.pause();
            progressHandler.removeCallbacks(progressRunnable);
        } else {
            binding.videoView.start();
            progressHandler.removeCallbacks(progressRunnable);
            progressHandler.postDelayed(progressRunnable, 0L);
        }
        wasPlaying = false;
        updatePlayButton();
    }

    /**
     * Back to the start state of a prepared video: paused, no updates, the big play overlay shown.
     */
    public final void resetPlayback() {
        PlayerBinding binding = (PlayerBinding) this.binding;
        progressHandler.removeCallbacks(progressRunnable);
        wasPlaying = false;
        binding.controls.setVisibility(View.VISIBLE);
        updatePlayButton();
    }

    /**
     * Shows pause while the video plays and play otherwise.
     */
    public final void updatePlayButton() {
        PlayerBinding binding = (PlayerBinding) this.binding;
        binding.btnPlay.setImageResource(binding.videoView.isPlaying() ? R.drawable.ic_pause : R.drawable.ic_play);
    }

    @Override
    public final void onPause() {
        super.onPause();
        PlayerBinding binding = (PlayerBinding) this.binding;
        if (binding.videoView.isPlaying()) {
            binding.videoView.pause();
        }
        progressHandler.removeCallbacks(progressRunnable);
        updatePlayButton();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        progressHandler.removeCallbacks(progressRunnable);
    }
}
