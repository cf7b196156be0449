package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import videoeditor.musicvideomaker.mvedit.viewmv.PlayPauseView;
import videoeditor.musicvideomaker.mvedit.viewmv.movievideo.export.GLTextureView;

/**
 * Holds every view of the preview screen; the tab fields are nested bindings. Go by each field's
 * declared type, for example tabMusic is a DurationMenuBinding and tabText an EffectTabView.
 */
public final class VideoPreviewBinding implements ViewBinding
{
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final PlayPauseView playPauseView;
    @NonNull
    public final GLTextureView textureView;
    @NonNull
    public final RelativeLayout controlsContainer;
    @NonNull
    public final LinearLayout bottomTabs;
    @NonNull
    public final LinearLayout seekContainer;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final LinearLayout timelineContainer;
    @NonNull
    public final TextView tvCurrentTime;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final ListItemBinding tabAudio;
    @NonNull
    public final MusicMenuBinding tabSticker;
    @NonNull
    public final DurationMenuBinding tabMusic;
    @NonNull
    public final FilterMenuBinding tabFilter;
    @NonNull
    public final RatioMenuBinding tabFrame;
    @NonNull
    public final ShimmerFrameLayout shimmerLoading;
    @NonNull
    public final RecyclerBinding tabTransition;
    @NonNull
    public final AudioTabView tabEffect;
    @NonNull
    public final EffectTabView tabText;
    @NonNull
    public final FrameLayout flContainer;

    public VideoPreviewBinding(@NonNull  RelativeLayout root,  ImageView playIcon,  PlayPauseView playPauseView,  GLTextureView textureView,  RelativeLayout controlsContainer,  LinearLayout timelineContainer,  DurationMenuBinding tabMusic,  FilterMenuBinding tabFilter,  LinearLayout bottomTabs,  EffectTabView tabText,  MusicMenuBinding tabSticker,  AudioTabView tabEffect,  RatioMenuBinding tabFrame,  ListItemBinding tabAudio,  RecyclerBinding tabTransition,  LinearLayout seekContainer,  AppCompatSeekBar seekBar,  ShimmerFrameLayout shimmerLoading,  TextView tvCurrentTime,  TextView tvDuration,  FrameLayout flContainer) {
        this.root = root;
        this.playIcon = playIcon;
        this.playPauseView = playPauseView;
        this.textureView = textureView;
        this.controlsContainer = controlsContainer;
        this.timelineContainer = timelineContainer;
        this.tabMusic = tabMusic;
        this.tabFilter = tabFilter;
        this.bottomTabs = bottomTabs;
        this.tabText = tabText;
        this.tabSticker = tabSticker;
        this.tabEffect = tabEffect;
        this.tabFrame = tabFrame;
        this.tabAudio = tabAudio;
        this.tabTransition = tabTransition;
        this.seekContainer = seekContainer;
        this.seekBar = seekBar;
        this.shimmerLoading = shimmerLoading;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDuration = tvDuration;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
