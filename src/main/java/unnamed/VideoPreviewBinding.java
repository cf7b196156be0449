/*
 * Holds the preview screen's views in one object: the playback surface and controls, the time
 * labels and seek bar, the ad areas and bottom tabs, and nested bindings for each editing menu and
 * the render layout. The constructor only stores each argument in the field of the same name. It
 * does no lookups or checks, so callers must pass views that meet the @NonNull field contracts.
 * getRoot returns the top RelativeLayout.
 */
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
 * declared type, for example durationMenu is a DurationMenuBinding and mainMenu an MainMenuBinding.
 */
public final class VideoPreviewBinding implements ViewBinding
{
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final PlayPauseView playPauseView;
    @NonNull
    public final GLTextureView textureView;
    @NonNull
    public final RelativeLayout layoutAd;
    @NonNull
    public final LinearLayout bottomTabs;
    @NonNull
    public final LinearLayout llSave;
    /**
     * The seek bar and the two time labels are separate views; this binding does not link them, so
     * the code using it must keep them in step.
     */
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final LinearLayout layoutBannerAds;
    @NonNull
    public final TextView tvCurrentTime;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final RenderLayoutBinding renderLayout;
    @NonNull
    public final MusicMenuBinding musicMenu;
    @NonNull
    public final DurationMenuBinding durationMenu;
    @NonNull
    public final FilterMenuBinding filterMenu;
    @NonNull
    public final RatioMenuBinding ratioMenu;
    /**
     * A container from the Facebook shimmer library that plays a shimmer animation over its
     * children.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLoading;
    @NonNull
    public final RecyclerBinding transitionMenu;
    @NonNull
    public final PhotoMenuBinding photoMenu;
    @NonNull
    public final MainMenuBinding mainMenu;
    @NonNull
    public final FrameLayout flContainer;

    /**
     * The parameter order differs from the field order; for example, layoutBannerAds is the sixth
     * argument. Arguments must be matched by position to this list, not to the field declarations.
     */
    public VideoPreviewBinding(@NonNull  RelativeLayout root,  ImageView btnBack,  PlayPauseView playPauseView,  GLTextureView textureView,  RelativeLayout layoutAd,  LinearLayout layoutBannerAds,  DurationMenuBinding durationMenu,  FilterMenuBinding filterMenu,  LinearLayout bottomTabs,  MainMenuBinding mainMenu,  MusicMenuBinding musicMenu,  PhotoMenuBinding photoMenu,  RatioMenuBinding ratioMenu,  RenderLayoutBinding renderLayout,  RecyclerBinding transitionMenu,  LinearLayout llSave,  AppCompatSeekBar seekBar,  ShimmerFrameLayout shimmerLoading,  TextView tvCurrentTime,  TextView tvDuration,  FrameLayout flContainer) {
        this.root = root;
        this.btnBack = btnBack;
        this.playPauseView = playPauseView;
        this.textureView = textureView;
        this.layoutAd = layoutAd;
        this.layoutBannerAds = layoutBannerAds;
        this.durationMenu = durationMenu;
        this.filterMenu = filterMenu;
        this.bottomTabs = bottomTabs;
        this.mainMenu = mainMenu;
        this.musicMenu = musicMenu;
        this.photoMenu = photoMenu;
        this.ratioMenu = ratioMenu;
        this.renderLayout = renderLayout;
        this.transitionMenu = transitionMenu;
        this.llSave = llSave;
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
