/*
 * Turns a list of photo paths into a previewed slideshow movie, lets the user change its
 * transition, color filter, music, per-photo duration and aspect ratio through slide-up panels,
 * and exports the result as an MP4. initViews reads the paths from the launching intent, fills the
 * panel adapters, creates a PhotoMoviePlayer that draws through a TextureMovieRenderer, and then
 * calls refreshTimeline. From then on, every settings change calls startRender, which builds a new
 * Composition from the shared photoPaths, transitionId, durationMs and aspectRatio fields and
 * prepares any chosen music before playback restarts. startExport builds a second Composition with
 * the same inputs, sizes the output from aspectRatio and qualityLevel, and reports progress on the
 * render overlay; onResume later opens the save screen once shouldOpenSave is set.
 */
package videoeditor.musicvideomaker.mvedit.musicvideomaker;

import android.animation.Animator;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.BaseBindingActivity;
import unnamed.BannerAdFactory;
import unnamed.MovieExporter;
import unnamed.DataLoader;
import unnamed.MusicMenuBinding;
import unnamed.RatioMenuBinding;
import unnamed.RecyclerBinding;
import unnamed.VideoComposer;
import unnamed.LoadingDialog;
import unnamed.ListDataAdapter;
import unnamed.MediaRecord;
import unnamed.RenderLayoutBinding;
import unnamed.FilterAdapter;
import unnamed.MessageEvent;
import unnamed.FilterItem;
import unnamed.PhotoEditResult;
import unnamed.MovieSegmentPlayer;
import unnamed.MovieSeekBarListener;
import unnamed.VideoMakerListeners;
import unnamed.TimeFormat;
import unnamed.VideoMakerClickListener;
import unnamed.MovieSegment;
import unnamed.VideoPreviewBinding;
import unnamed.PlaybackListener;
import unnamed.MusicTrackAdapter;
import unnamed.ImageLoader;
import unnamed.VideoMakerListener;
import unnamed.Composition;
import unnamed.DurationMenuBinding;
import unnamed.MusicPlayer;
import unnamed.TransitionInterpolator;
import unnamed.ThumbnailTask;
import unnamed.PhotoMenuBinding;
import unnamed.TransitionAdapter;
import unnamed.VideoMakerBannerListener;
import unnamed.PhotoMoviePlayer;
import unnamed.FilterMenuBinding;
import unnamed.MusicItem;
import unnamed.TemplateItem;
import unnamed.DurationRadioListener;
import unnamed.DelayedFinishCallback;
import unnamed.MainMenuBinding;
import unnamed.PlayPauseListener;

import videoeditor.musicvideomaker.mvedit.Application;
import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.SaveMVActivity;
import videoeditor.musicvideomaker.mvedit.viewmv.PlayPauseView;
import videoeditor.musicvideomaker.mvedit.viewmv.movievideo.export.GLTextureView;
import videoeditor.musicvideomaker.mvedit.viewmv.movievideo.export.TextureMovieRenderer;

public class VideoMakerMVActivity extends BaseBindingActivity implements PlaybackListener {
    public static final int DEFAULT_STATE = 0;

    /**
     * Bottom sheet that onBackPressed shows when no panel is open; its cancel and exit buttons
     * dispatch VideoMakerClickListener codes 11 and 12.
     */
    public BottomSheetDialog discardDialog;
    public ListDataAdapter photoAdapter;
    /**
     * selectedAudioPath is the file path resolved from a picked audio Uri in onActivityResult, and
     * stays null when UriUtils cannot map the Uri to a file, in which case the export gets no
     * audioPath. outputDir is set in initViews to the internal StoryMaker folder.
     */
    public String selectedAudioPath = null, outputDir = null;
    /**
     * Replaced on every startExport call; RecordCallback keeps its own reference to the instance
     * it was created with.
     */
    public MovieExporter exportConfig;
    /**
     * Display time of each photo in milliseconds, passed to every createComposition call; it
     * starts at 3000.
     */
    public int durationMs = 3000;
    /**
     * Transition id handed to createComposition; the default 4 is the id of the first entry in the
     * transition list built in initViews.
     */
    public int transitionId = 4;

    /**
     * Shared by the preview player and the export VideoComposer, so both draw through the same GL
     * texture view.
     */
    public TextureMovieRenderer movieRenderer;
    public LoadingDialog loadingDialog;
    public ArrayList<String> photoPaths;
    public AdView adView;
    /**
     * Checked in onResume: when true, the save screen opens after a one-second delay and the flag
     * is cleared inside that delayed task.
     */
    public boolean shouldOpenSave;
    public Dialog renderDialog;
    /**
     * The eight duration radio buttons in menu order; each gets its own DurationRadioListener in
     * initViews.
     */
    public final ArrayList<RadioButton> radioButtons = new ArrayList<>();
    /**
     * When non-null, startRender prepares this audio through the MusicPlayer before playback; when
     * null, the player's MediaPlayer is replaced and no music is loaded.
     */
    public Uri selectedAudioUri;
    public MusicTrackAdapter musicAdapter;

    public AlertDialog alertDialog;
    /**
     * One of "1:1", "9:16", "16:9", "4:3" or "3:4"; the size tables in getVideoWidth and
     * getVideoHeight match only these strings, and the same string is used as a ConstraintLayout
     * dimensionRatio and given to each ImageLoader.
     */
    public String aspectRatio = "1:1";

    /**
     * Where the export writes; its name is the file path given to the exporter, and on API levels
     * above 29 it also carries the MediaStore Uri and the ContentValues used to insert it.
     */
    public MediaRecord outputFile;
    /**
     * No-argument Handler, bound to the looper of the thread that builds the activity; used only
     * for the delayed launch of the save screen.
     */
    public final Handler handler = new Handler();
    /**
     * Picks the export size row: 1 gives the 1080-class sizes, 2 the 720-class sizes and 3 the
     * 480-class sizes; any other value makes both size getters return 0.
     */
    public int qualityLevel = 2;
    /**
     * The timeline now loaded in the preview player; onActivityResult and startExport reuse its
     * dataLoader so the photos stay the same when only music changes or when exporting.
     */
    public Composition composition;

    public PhotoMoviePlayer videoPlayer;
    /**
     * Builds one ImageLoader per photo path at the current aspect ratio, wraps them in a
     * DataLoader and hands that to startRender when a player exists, which is the case on every
     * call after initViews has created videoPlayer. onMessageEvent calls it after the photo list
     * changes, so the preview matches the list's new contents and order.
     */
    public final void refreshTimeline() {
        ArrayList<ImageLoader> listSimplePhotoData = new ArrayList<>();
        for (int item = 0; item < photoPaths.size(); item++) {
            // The ImageLoader receives aspectRatio so each photo is loaded for the frame shape now
            // chosen; three paths give three loaders in the same order.
            listSimplePhotoData.add(new ImageLoader(this, photoPaths.get(item), aspectRatio));
        }
        LogUtils.e("listSimplePhotoData.size(): " + listSimplePhotoData.size());

        DataLoader dataLoader  = new DataLoader(listSimplePhotoData);
        if (videoPlayer == null) {
            composition = TimeFormat.createComposition(dataLoader, transitionId, durationMs);
            videoPlayer.setComposition(composition);
            videoPlayer.reset();
        } else {
            // initViews creates videoPlayer before it first calls refreshTimeline, so calls made
            // from initViews and onMessageEvent take this path.
            startRender(dataLoader);
        }
    }

    /**
     * Rebuilds the preview from a DataLoader: it shows the loading dialog, stops playback if
     * running, installs a new Composition built from the loader, transitionId and durationMs, and
     * points the player's listener at a new PreparedListener. With picked music it then starts an
     * asynchronous prepare whose result goes to VideoMakerListeners; without music it swaps in a
     * fresh MediaPlayer and resets the player directly. applyRatioSettings and onActivityResult
     * call it after changing the aspect ratio or the music.
     */
    public final void startRender(DataLoader dataLoader) {
        this.loadingDialog.show();
        // Only when the player state is 2 or higher is playback paused and moved back to time 0
        // before the timeline is swapped, so the new composition starts from its beginning.
        if (videoPlayer.state >= 2) {
            videoPlayer.pause();
            videoPlayer.seekTo(0);
        }
        composition = TimeFormat.createComposition(dataLoader, transitionId, durationMs);
        videoPlayer.setComposition(composition);
        // Replaces the VideoMakerListener set in initViews; since initViews reaches this method
        // through refreshTimeline, preparation results from the first render on go to
        // PreparedListener.
        videoPlayer.listener = new PreparedListener(this);
        if (selectedAudioUri != null) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }

            PhotoMoviePlayer moviePlayer = videoPlayer;
            Uri uri = selectedAudioUri;
            // VideoMakerListeners becomes the MusicPlayer callback before the prepare task starts,
            // so it hears the outcome of loading this Uri; the player is not reset on this branch
            // here.
            VideoMakerListeners musicVideoListener = new VideoMakerListeners(this);
            MusicPlayer musicPlayer = moviePlayer.musicPlayer;
            musicPlayer.callback = musicVideoListener;
            musicPlayer.new PrepareTask(this, uri).execute();
        } else {
            MusicPlayer musicPlayer = videoPlayer.musicPlayer;
            try {
                // Releasing the old MediaPlayer and creating a new one drops any track loaded by
                // an earlier music choice; if release throws, the error is printed and the reset
                // below still runs.
                musicPlayer.player.release();
                musicPlayer.player = new MediaPlayer();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Restarts the preview with the composition installed above; with autoPlay set in
            // initViews, playback begins again once preparation completes.
            videoPlayer.reset();
        }
    }

    /**
     * The six slide-up panels; hideVisibleMenu checks them in this order and closes only the first
     * one it finds visible.
     */
    public final int[] menuIds = {
            R.id.layoutTransition,
            R.id.layoutFilter,
            R.id.layoutPhotoMenu,
            R.id.layoutRatio,
            R.id.layoutDuration,
            R.id.layoutMusic
    };

    /**
     * Slides the panel with the given id up over 300 ms. The panel is made visible when the
     * animation starts, since a view left GONE would not be drawn while it moves.
     */
    public final void showMenu(final int id) {
        YoYo.with(Techniques.SlideInUp)
                .duration(300)
                .repeat(0)
                .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        findViewById(id).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                })
                .playOn(findViewById(id));
    }

    /**
     * Returns the id of the first visible panel in menuIds order, or 0 when none is visible, and
     * starts sliding that panel down over 300 ms. The panel stays visible while it slides and is
     * set GONE only when the animation ends. onBackPressed uses the returned 0 to tell that no
     * panel was open and the back press should go to the discard dialog instead.
     */
    public final int hideVisibleMenu() {
        int visibleMenuId = 0;
        for (int i = 0; i < menuIds.length; i++) {
            if (findViewById(menuIds[i]).getVisibility() == View.VISIBLE) {
                visibleMenuId = menuIds[i];
                break;
            }
        }

        if (visibleMenuId != 0) {
            // visibleMenuId is reassigned in the loop, so the anonymous listener needs this final
            // copy to capture it.
            final int menuId = visibleMenuId;

            YoYo.with(Techniques.SlideOutDown)
                    .duration(300)
                    .repeat(0)
                    .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Setting GONE here rather than before playOn lets the slide-out stay
                            // on screen until it finishes.
                            findViewById(menuId).setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    })
                    .playOn(findViewById(visibleMenuId));
        }
        return visibleMenuId;
    }

    // Finds a required child view or fails with the missing view's resource name
    private static <T extends View> T requireView(View parent, int id) {
        // ViewBindings.findChildViewById loops over the parent's children and searches each of
        // them, so it finds descendants but never matches the parent view itself.
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            // getResourceName gives the full package, type and entry name, so the failure message
            // names the view missing from the layout.
            String resourceName = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    @Override
    public final ViewBinding createBinding() {
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_video_maker, null, false);
        ImageView btnBack = requireView(rootView, R.id.btnBack);
        PlayPauseView btnPlayPause = requireView(rootView, R.id.btn_play_pause);
        // Result discarded: this lookup only checks that the layout contains the view.
        requireView(rootView, R.id.control_container);
        GLTextureView glTexture = requireView(rootView, R.id.gl_texture);
        RelativeLayout layoutAd = requireView(rootView, R.id.layoutAd);
        LinearLayout layoutBannerAds = requireView(rootView, R.id.layoutBannerAds);

        View layoutDuration = requireView(rootView, R.id.layoutDuration);
        // Each panel has its own child with id btnDown, so this lookup is scoped to layoutDuration
        // to get that panel's button and not another panel's.
        ImageView durationBtnDown = requireView(layoutDuration, R.id.btnDown);
        RadioButton radio1s = requireView(layoutDuration, R.id.radio1s);
        RadioButton radio2s = requireView(layoutDuration, R.id.radio2s);
        RadioButton radio3s = requireView(layoutDuration, R.id.radio3s);
        RadioButton radio4s = requireView(layoutDuration, R.id.radio4s);
        RadioButton radio5s = requireView(layoutDuration, R.id.radio5s);
        RadioButton radio6s = requireView(layoutDuration, R.id.radio6s);
        RadioButton radio7s = requireView(layoutDuration, R.id.radio7s);
        RadioButton radio8s = requireView(layoutDuration, R.id.radio8s);
        requireView(layoutDuration, R.id.radioGroup);
        // The duration panel's root must be a LinearLayout; a layout with another root type throws
        // ClassCastException here.
        DurationMenuBinding durationMenu = new DurationMenuBinding((LinearLayout) layoutDuration, durationBtnDown,
                radio1s, radio2s, radio3s, radio4s, radio5s, radio6s, radio7s, radio8s);

        View layoutFilter = requireView(rootView, R.id.layoutFilter);
        ImageView filterBtnDown = requireView(layoutFilter, R.id.btnDown);
        RecyclerView rvFilter = requireView(layoutFilter, R.id.rvFilter);
        FilterMenuBinding filterMenu = new FilterMenuBinding((LinearLayout) layoutFilter, filterBtnDown, rvFilter);

        requireView(rootView, R.id.layoutHeader);
        LinearLayout layoutMain = requireView(rootView, R.id.layoutMain);

        View layoutMainMenu = requireView(rootView, R.id.layoutMainMenu);
        LinearLayout layoutEditPhotoMenu = requireView(layoutMainMenu, R.id.layoutEditPhotoMenu);
        LinearLayout layoutFilterMenu = requireView(layoutMainMenu, R.id.layoutFilterMenu);
        // The main menu root must be a HorizontalScrollView for this cast to succeed.
        HorizontalScrollView mainMenuRoot = (HorizontalScrollView) layoutMainMenu;
        LinearLayout layoutMusicMenu = requireView(layoutMainMenu, R.id.layoutMusicMenu);
        LinearLayout layoutRatioMenu = requireView(layoutMainMenu, R.id.layoutRatioMenu);
        LinearLayout layoutTimerMenu = requireView(layoutMainMenu, R.id.layoutTimerMenu);
        LinearLayout layoutTransitionMenu = requireView(layoutMainMenu, R.id.layoutTransitionMenu);
        MainMenuBinding mainMenu = new MainMenuBinding(mainMenuRoot, layoutEditPhotoMenu, layoutFilterMenu,
                layoutMusicMenu, layoutRatioMenu, layoutTimerMenu, layoutTransitionMenu);

        requireView(rootView, R.id.layoutMenu);

        View layoutMusic = requireView(rootView, R.id.layoutMusic);
        RelativeLayout btnChooseMusic = requireView(layoutMusic, R.id.btnChooseMusic);
        ImageView musicBtnDown = requireView(layoutMusic, R.id.btnDown);
        // The music panel's root must be a ConstraintLayout; the photo and render panels below
        // make the same cast.
        ConstraintLayout musicRoot = (ConstraintLayout) layoutMusic;
        RecyclerView rvMusic = requireView(layoutMusic, R.id.rvMusic);
        MusicMenuBinding musicMenu = new MusicMenuBinding(musicRoot, btnChooseMusic, musicBtnDown, rvMusic);

        View layoutPhotoMenu = requireView(rootView, R.id.layoutPhotoMenu);
        ImageView photoBtnDown = requireView(layoutPhotoMenu, R.id.btnDown);
        LinearLayout layoutAddPhoto = requireView(layoutPhotoMenu, R.id.layoutAddPhoto);
        LinearLayout layoutDeletePhoto = requireView(layoutPhotoMenu, R.id.layoutDeletePhoto);
        LinearLayout layoutEditPhoto = requireView(layoutPhotoMenu, R.id.layoutEditPhoto);
        ConstraintLayout photoMenuRoot = (ConstraintLayout) layoutPhotoMenu;
        LinearLayout layoutReorderPhoto = requireView(layoutPhotoMenu, R.id.layoutReorderPhoto);
        RecyclerView rvPhoto = requireView(layoutPhotoMenu, R.id.rvPhoto);
        PhotoMenuBinding photoMenu = new PhotoMenuBinding(photoMenuRoot, photoBtnDown, layoutAddPhoto,
                layoutDeletePhoto, layoutEditPhoto, layoutReorderPhoto, rvPhoto);

        View layoutRatio = requireView(rootView, R.id.layoutRatio);
        ImageView ratioBtnDown = requireView(layoutRatio, R.id.btnDown);
        LinearLayout ratioRoot = (LinearLayout) layoutRatio;
        // The five ratio rows are only checked for presence; the binding keeps their text views,
        // which carry the click listeners and the selection backgrounds.
        requireView(layoutRatio, R.id.ll11);
        requireView(layoutRatio, R.id.ll169);
        requireView(layoutRatio, R.id.ll34);
        requireView(layoutRatio, R.id.ll43);
        requireView(layoutRatio, R.id.ll916);
        TextView tv11 = requireView(layoutRatio, R.id.tv11);
        TextView tv169 = requireView(layoutRatio, R.id.tv169);
        TextView tv34 = requireView(layoutRatio, R.id.tv34);
        TextView tv43 = requireView(layoutRatio, R.id.tv43);
        TextView tv916 = requireView(layoutRatio, R.id.tv916);
        RatioMenuBinding ratioMenu = new RatioMenuBinding(ratioRoot, ratioBtnDown, tv11, tv169, tv34, tv43, tv916);

        View layoutRender = requireView(rootView, R.id.layoutRender);
        ImageView btnCloseRender = requireView(layoutRender, R.id.btnCloseRender);
        RoundedImageView imageViewRender = requireView(layoutRender, R.id.imageViewRender);
        requireView(layoutRender, R.id.layoutImage);
        ConstraintLayout renderRoot = (ConstraintLayout) layoutRender;
        ProgressBar progressBarPercentage = requireView(layoutRender, R.id.progressBarPercentage);
        requireView(layoutRender, R.id.scrollView);
        TextView tvPercentage = requireView(layoutRender, R.id.tvPercentage);
        requireView(layoutRender, R.id.tvWarning);
        // The render overlay's root fills two constructor slots here, so the binding's root and
        // the layout it exposes are the same view.
        RenderLayoutBinding renderLayout = new RenderLayoutBinding(renderRoot, btnCloseRender, imageViewRender,
                renderRoot, progressBarPercentage, tvPercentage);

        View layoutTransition = requireView(rootView, R.id.layoutTransition);
        ImageView transitionBtnDown = requireView(layoutTransition, R.id.btnDown);
        LinearLayout transitionRoot = (LinearLayout) layoutTransition;
        RecyclerView rvTransition = requireView(layoutTransition, R.id.rvTransition);
        // The transition panel uses the generic RecyclerBinding, whose close button and list
        // initViews reaches as imageView and recyclerView.
        RecyclerBinding transitionMenu = new RecyclerBinding(transitionRoot, transitionBtnDown, rvTransition);

        LinearLayout llSave = requireView(rootView, R.id.llSave);
        AppCompatSeekBar sbControl = requireView(rootView, R.id.sb_control);
        ShimmerFrameLayout shimmerLayout = requireView(rootView, R.id.shimmerLayout);
        TextView tvControlCurrentTime = requireView(rootView, R.id.tv_control_current_time);
        TextView tvControlTotalTime = requireView(rootView, R.id.tv_control_total_time);
        FrameLayout videoContainer = requireView(rootView, R.id.videoContainer);
        // Argument order must match the VideoPreviewBinding constructor.
        return new VideoPreviewBinding((RelativeLayout) rootView, btnBack, btnPlayPause, glTexture, layoutAd,
                layoutBannerAds, durationMenu, filterMenu, layoutMain, mainMenu, musicMenu, photoMenu, ratioMenu,
                renderLayout, transitionMenu, llSave, sbControl, shimmerLayout, tvControlCurrentTime,
                tvControlTotalTime, videoContainer);
    }

    @Override
    public final void initViews() {
        // The launching intent must carry a string list under "PHOTO"; without any extras
        // getExtras() returns null and this line throws.
        photoPaths = getIntent().getExtras().getStringArrayList("PHOTO");

        loadingDialog = new LoadingDialog(this);


        ((VideoPreviewBinding) binding).playPauseView.setPlaying(true);
        ((VideoPreviewBinding) binding).textureView.setOnClickListener(new VideoMakerClickListener(this, 0));
        ((VideoPreviewBinding) binding).renderLayout.btnCloseRender.setOnClickListener(new VideoMakerClickListener(this, 2));
        ((VideoPreviewBinding) binding).llSave.setOnClickListener(new VideoMakerClickListener(this, 3));
        ((VideoPreviewBinding) binding).playPauseView.setPlayPauseListener(new PlayPauseListener(this));
        ((VideoPreviewBinding) binding).seekBar.setOnSeekBarChangeListener(new MovieSeekBarListener(this));
        ((VideoPreviewBinding) binding).btnBack.setOnClickListener(new VideoMakerClickListener(this, 4));
        ((VideoPreviewBinding) binding).bottomTabs.setOnClickListener(new VideoMakerClickListener(this, 5));
        ((VideoPreviewBinding) binding).transitionMenu.imageView.setOnClickListener(new VideoMakerClickListener(this, 6));
        ((VideoPreviewBinding) binding).filterMenu.btnDown.setOnClickListener(new VideoMakerClickListener(this, 7));
        ((VideoPreviewBinding) binding).musicMenu.btnDown.setOnClickListener(new VideoMakerClickListener(this, 8));
        ((VideoPreviewBinding) binding).durationMenu.btnDown.setOnClickListener(new VideoMakerClickListener(this, 9));
        ((VideoPreviewBinding) binding).photoMenu.btnDown.setOnClickListener(new VideoMakerClickListener(this, 10));
        ((VideoPreviewBinding) binding).ratioMenu.btnDown.setOnClickListener(new VideoMakerClickListener(this, 1));
        ((VideoPreviewBinding) binding).mainMenu.layoutTransitionMenu.setOnClickListener(new VideoMakerClickListener(this, 18));
        ((VideoPreviewBinding) binding).mainMenu.layoutFilterMenu.setOnClickListener(new VideoMakerClickListener(this, 19));
        ((VideoPreviewBinding) binding).mainMenu.layoutTimerMenu.setOnClickListener(new VideoMakerClickListener(this, 20));
        ((VideoPreviewBinding) binding).mainMenu.layoutMusicMenu.setOnClickListener(new VideoMakerClickListener(this, 21));
        ((VideoPreviewBinding) binding).mainMenu.layoutRatioMenu.setOnClickListener(new VideoMakerClickListener(this, 22));
        ((VideoPreviewBinding) binding).mainMenu.layoutEditPhotoMenu.setOnClickListener(new VideoMakerClickListener(this, 23));
        ((VideoPreviewBinding) binding).ratioMenu.tv11.setOnClickListener(new VideoMakerClickListener(this, 13));
        ((VideoPreviewBinding) binding).ratioMenu.tv916.setOnClickListener(new VideoMakerClickListener(this, 14));
        ((VideoPreviewBinding) binding).ratioMenu.tv169.setOnClickListener(new VideoMakerClickListener(this, 15));
        ((VideoPreviewBinding) binding).ratioMenu.tv34.setOnClickListener(new VideoMakerClickListener(this, 16));
        ((VideoPreviewBinding) binding).ratioMenu.tv43.setOnClickListener(new VideoMakerClickListener(this, 17));
        ((VideoPreviewBinding) binding).photoMenu.layoutAddPhoto.setOnClickListener(new VideoMakerClickListener(this, 25));
        ((VideoPreviewBinding) binding).photoMenu.layoutEditPhoto.setOnClickListener(new VideoMakerClickListener(this, 26));
        ((VideoPreviewBinding) binding).photoMenu.layoutDeletePhoto.setOnClickListener(new VideoMakerClickListener(this, 27));
        ((VideoPreviewBinding) binding).photoMenu.layoutReorderPhoto.setOnClickListener(new VideoMakerClickListener(this, 28));
        ((VideoPreviewBinding) binding).musicMenu.btnChooseMusic.setOnClickListener(new VideoMakerClickListener(this, 24));

        // The photo panel list is built from the same photoPaths list the timeline reads;
        // onMessageEvent passes the updated list to setData after each change.
        photoAdapter = new ListDataAdapter(this, photoPaths);
        ((VideoPreviewBinding) binding).photoMenu.rvPhoto.setAdapter(photoAdapter);
        TransitionInterpolator interpolator = new TransitionInterpolator(7);
        photoAdapter.interpolator = interpolator;

        ArrayList<TemplateItem> transitionItems = new ArrayList<>();
        // The third argument is the transition id, not the list position: entries run 4, 5, 3, 2,
        // 15, 12, 11, 14, 13, 1, 6, 7, 8, 9, 10, so position 0 carries id 4, the default
        // transitionId.
        transitionItems.add(new TemplateItem(R.drawable.ic_transition_translation, getString(R.string.translation), 4));
        transitionItems.add(new TemplateItem(R.drawable.ic_transition_wipe, getString(R.string.wipe), 5));
        transitionItems.add(new TemplateItem(R.drawable.ic_transition_scale, getString(R.string.zoom), 3));
        transitionItems.add(new TemplateItem(R.drawable.ic_transition_reveal, getString(R.string.reveal), 2));
        transitionItems.add(new TemplateItem(R.drawable.ic_transition_gradient, getString(R.string.fade), 15));
        transitionItems.add(new TemplateItem(R.drawable.ic_transition_right_left, getString(R.string.right), 12));
        transitionItems.add(new TemplateItem(R.drawable.ic_transition_left_right, getString(R.string.left), 11));
        transitionItems.add(new TemplateItem(R.drawable.ic_transition_bottom_top, getString(R.string.bottom), 14));
        transitionItems.add(new TemplateItem(R.drawable.ic_transition_top_bottom, getString(R.string.top), 13));
        transitionItems.add(new TemplateItem(R.drawable.ic_transition_mix, getString(R.string.mix), 1));
        transitionItems.add(new TemplateItem(R.drawable.ic_transition_wipe1, getString(R.string.wipe1), 6));
        transitionItems.add(new TemplateItem(R.drawable.ic_transition_wipe2, getString(R.string.wipe2), 7));
        transitionItems.add(new TemplateItem(R.drawable.ic_transition_wipe3, getString(R.string.wipe3), 8));
        transitionItems.add(new TemplateItem(R.drawable.ic_transition_wipe4, getString(R.string.wipe4), 9));
        transitionItems.add(new TemplateItem(R.drawable.ic_transition_wipe5, getString(R.string.wipe5), 10));
        TransitionAdapter transitionAdapter = new TransitionAdapter(this, transitionItems);
        ((VideoPreviewBinding) binding).transitionMenu.recyclerView.setAdapter(transitionAdapter);
        // One VideoMakerListeners type serves the transition, filter and music lists and the music
        // prepare callback; each gets its own instance bound to this activity.
        transitionAdapter.listener = new VideoMakerListeners(this);

        ArrayList<FilterItem> listFilterItems = new ArrayList<>();
        String no = Application.instance.getString(R.string.none);
        // The "none" filter has id 1 and the lookup filters use ids 6 through 37 in order; ids 2
        // to 5 do not appear in this list.
        listFilterItems.add(new FilterItem(R.drawable.lut_none, no, 1));
        listFilterItems.add(new FilterItem(R.drawable.lut_ab1, "AB1", 6));
        listFilterItems.add(new FilterItem(R.drawable.lut_ab2, "AB2", 7));
        listFilterItems.add(new FilterItem(R.drawable.lut_ab3, "AB3", 8));
        listFilterItems.add(new FilterItem(R.drawable.lut_ab4, "AB4", 9));
        listFilterItems.add(new FilterItem(R.drawable.lut_ae1, "AE1", 10));
        listFilterItems.add(new FilterItem(R.drawable.lut_ae2, "AE2", 11));
        listFilterItems.add(new FilterItem(R.drawable.lut_ae3, "AE3", 12));
        listFilterItems.add(new FilterItem(R.drawable.lut_au1, "AU1", 13));
        listFilterItems.add(new FilterItem(R.drawable.lut_au2, "AU2", 14));
        listFilterItems.add(new FilterItem(R.drawable.lut_au3, "AU3", 15));
        listFilterItems.add(new FilterItem(R.drawable.lut_bc1, "BC1", 16));
        listFilterItems.add(new FilterItem(R.drawable.lut_bc2, "BC2", 17));
        listFilterItems.add(new FilterItem(R.drawable.lut_bk1, "BK1", 18));
        listFilterItems.add(new FilterItem(R.drawable.lut_bk2, "BK2", 19));
        listFilterItems.add(new FilterItem(R.drawable.lut_ca1, "CA1", 20));
        listFilterItems.add(new FilterItem(R.drawable.lut_ca2, "CA2", 21));
        listFilterItems.add(new FilterItem(R.drawable.lut_cj1, "CJ1", 22));
        listFilterItems.add(new FilterItem(R.drawable.lut_cj2, "CJ2", 23));
        listFilterItems.add(new FilterItem(R.drawable.lut_dh1, "DH1", 24));
        listFilterItems.add(new FilterItem(R.drawable.lut_dh2, "DH2", 25));
        listFilterItems.add(new FilterItem(R.drawable.lut_ma1, "MA1", 26));
        listFilterItems.add(new FilterItem(R.drawable.lut_ma2, "MA2", 27));
        listFilterItems.add(new FilterItem(R.drawable.lut_pt1, "PT1", 28));
        listFilterItems.add(new FilterItem(R.drawable.lut_pt2, "PT2", 29));
        listFilterItems.add(new FilterItem(R.drawable.lut_ra1, "RA1", 30));
        listFilterItems.add(new FilterItem(R.drawable.lut_ra2, "RA2", 31));
        listFilterItems.add(new FilterItem(R.drawable.lut_se1, "SE1", 32));
        listFilterItems.add(new FilterItem(R.drawable.lut_se2, "SE2", 33));
        listFilterItems.add(new FilterItem(R.drawable.lut_wb1, "WB1", 34));
        listFilterItems.add(new FilterItem(R.drawable.lut_wb2, "WB2", 35));
        listFilterItems.add(new FilterItem(R.drawable.lut_wb3, "WB3", 36));
        listFilterItems.add(new FilterItem(R.drawable.lut_wb4, "WB4", 37));
        FilterAdapter filterAdapter = new FilterAdapter(this, listFilterItems);
        ((VideoPreviewBinding) binding).filterMenu.rvFilter.setAdapter(filterAdapter);
        filterAdapter.listener = new VideoMakerListeners(this);

        // The nine built-in tracks in the same order as the named entries of the music list below,
        // which puts "none" at position 0 so these fill positions 1 to 9.
        int[] trackResIds = new int[]{R.raw.love, R.raw.sad, R.raw.family, R.raw.night, R.raw.light,
                R.raw.tropic, R.raw.summer, R.raw.travel, R.raw.happy};

        // Nine iterations, one per entry of trackResIds; index i is copied to the file named
        // i.mp3, so love becomes 0.mp3 and happy becomes 8.mp3.
        for (int i = 0; i < 9; i++) {
            String fileName = i + ".mp3";
            int rawId = trackResIds[i];

            File filesDir = getFilesDir();
            File newDir = new File(filesDir, "StoryMaker");
            // The folder is created on the first iteration if missing; the result of mkdirs is not
            // checked, and a failure shows up as FileNotFoundException below.
            if (!newDir.exists()) {
                newDir.mkdirs();
            }

            File mp3Music = new File(newDir, fileName);
            InputStream in = getResources().openRawResource(rawId);

            try {
                // FileOutputStream opened this way truncates an existing file, so each launch of
                // the screen rewrites all nine tracks.
                FileOutputStream out = new FileOutputStream(mp3Music);
                byte[] buff = new byte[1024];
                int read;

                try {
                    // read returns -1 at end of stream and at least one byte otherwise for a
                    // non-empty buffer, so this loop copies the resource in chunks of up to 1024
                    // bytes.
                    while ((read = in.read(buff)) > 0) {
                        out.write(buff, 0, read);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        in.close();
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (FileNotFoundException e) {
                // If the output file cannot be opened, this track is skipped and the loop goes on
                // with the next one.
                e.printStackTrace();
            }
        }

        File filesDir = this.getFilesDir();
        File storyMakerDir = new File(filesDir, "StoryMaker");
        if (!storyMakerDir.exists()) {
            storyMakerDir.mkdirs();
        }

        // Same StoryMaker folder that holds the copied tracks; its absolute path is kept in
        // outputDir.
        outputDir = storyMakerDir.getAbsolutePath();

        ArrayList<MusicItem> musicItems = new ArrayList<>();
        String none = Application.instance.getString(R.string.none);
        // Position 0 is "none"; positions 1 to 9 follow the order of trackResIds and the file
        // names 0.mp3 to 8.mp3.
        musicItems.add(new MusicItem(R.drawable.lut_none, none));
        musicItems.add(new MusicItem(R.drawable.love, "LOVE"));
        musicItems.add(new MusicItem(R.drawable.sad, "SAD"));
        musicItems.add(new MusicItem(R.drawable.family, "FAMILY"));
        musicItems.add(new MusicItem(R.drawable.night, "NIGHT"));
        musicItems.add(new MusicItem(R.drawable.light, "LIGHT"));
        musicItems.add(new MusicItem(R.drawable.tropic, "TROPIC"));
        musicItems.add(new MusicItem(R.drawable.summer, "SUMMER"));
        musicItems.add(new MusicItem(R.drawable.travel, "TRAVEL"));
        musicItems.add(new MusicItem(R.drawable.happy, "HAPPY"));

        musicAdapter = new MusicTrackAdapter(this, musicItems);
        ((VideoPreviewBinding) binding).musicMenu.rvMusic.setAdapter(musicAdapter);
        musicAdapter.listener = new VideoMakerListeners(this);

        // Buttons are added in the menu's order, radio1s first and radio8s last.
        radioButtons.add(((VideoPreviewBinding) binding).durationMenu.radio1s);
        radioButtons.add(((VideoPreviewBinding) binding).durationMenu.radio2s);
        radioButtons.add(((VideoPreviewBinding) binding).durationMenu.radio3s);
        radioButtons.add(((VideoPreviewBinding) binding).durationMenu.radio4s);
        radioButtons.add(((VideoPreviewBinding) binding).durationMenu.radio5s);
        radioButtons.add(((VideoPreviewBinding) binding).durationMenu.radio6s);
        radioButtons.add(((VideoPreviewBinding) binding).durationMenu.radio7s);
        radioButtons.add(((VideoPreviewBinding) binding).durationMenu.radio8s);

        for (RadioButton radioButton : radioButtons) {
            radioButton.setOnClickListener(new DurationRadioListener(this));
        }

        GLTextureView glTextureView = ((VideoPreviewBinding) binding).textureView;
        // The renderer wraps the GL texture view from the binding and is shared with the export
        // composer in startExport.
        movieRenderer = new TextureMovieRenderer(glTextureView);
        videoPlayer = new PhotoMoviePlayer(getApplicationContext());
        PhotoMoviePlayer photoMoviePlayer = videoPlayer;
        MovieSegmentPlayer segmentPlayer = movieRenderer;
        // The renderer becomes the player's segment player; if the new player already holds a
        // composition, that composition is pointed at the renderer too and the renderer takes it
        // as its timeline, while later compositions arrive through setComposition.
        photoMoviePlayer.segmentPlayer = segmentPlayer;
        if (segmentPlayer != null) {
            Composition playerComposition = photoMoviePlayer.composition;
            if (playerComposition != null) {
                playerComposition.segmentPlayer = segmentPlayer;
                segmentPlayer.setTimeline(playerComposition);
            }
        }
        // autoPlay makes playback start after preparation; VideoMakerListener stays the player
        // listener only until startRender replaces it with PreparedListener.
        videoPlayer.activity = this;
        videoPlayer.autoPlay = true;
        videoPlayer.listener = new VideoMakerListener(this);

        // Must come after the player is created and wired above, since refreshTimeline hands its
        // loader to startRender, which uses videoPlayer and loadingDialog.
        refreshTimeline();

        discardDialog = new BottomSheetDialog(this);
        // Inflated with no parent; the bottom sheet becomes its container through setContentView.
        View view = getLayoutInflater().inflate(R.layout.dialog_discard_video, null);
        view.findViewById(R.id.btnCancel).setOnClickListener(new VideoMakerClickListener(this, 11));
        view.findViewById(R.id.btnExit).setOnClickListener(new VideoMakerClickListener(this, 12));
        discardDialog.setContentView(view);

        ((ConstraintLayout.LayoutParams) ((VideoPreviewBinding) binding).renderLayout.imageViewRender.getLayoutParams()).dimensionRatio =
                aspectRatio;
        ((VideoPreviewBinding) binding).flContainer.requestLayout();
        ((VideoPreviewBinding) binding).renderLayout.imageViewRender.requestLayout();

        // The banner is requested only with a network connection; the shimmer placeholder runs
        // while it loads, and offline the ad area is hidden and the shimmer stopped at once.
        if (NetworkUtils.isConnected()) {
            ((VideoPreviewBinding) binding).layoutAd.setVisibility(View.VISIBLE);
            ((VideoPreviewBinding) binding).shimmerLoading.setVisibility(View.VISIBLE);
            ((VideoPreviewBinding) binding).shimmerLoading.startShimmer();

            adView = BannerAdFactory.createBannerAd(
                    this,
                    ((VideoPreviewBinding) binding).layoutBannerAds,
                    "ca-app-pub-0000000000000000/0000000000",
                    false,
                    new VideoMakerBannerListener(this)
            );
        } else {
            ((VideoPreviewBinding) binding).layoutAd.setVisibility(View.GONE);
            hideShimmer();
        }
    }

    /**
     * Stops the shimmer animation before hiding it, so no animation keeps running on a view that
     * is GONE.
     */
    public final void hideShimmer() {
        ((VideoPreviewBinding) binding).shimmerLoading.stopShimmer();
        ((VideoPreviewBinding) binding).shimmerLoading.setVisibility(View.GONE);
    }

    /**
     * Stores the chosen ratio string, applies it as the dimension ratio of both the preview frame
     * and the render thumbnail, rebuilds every ImageLoader at that ratio and restarts the preview
     * through startRender. The five int arguments are background resources for the five ratio
     * labels in the order 1:1, 9:16, 16:9, 3:4, 4:3, so the caller decides which label looks
     * selected; for example, choosing "9:16" sets aspectRatio to "9:16" before the loaders are
     * rebuilt.
     */
    public final void applyRatioSettings(int ratio11, int ratio916, int ratio169, int ratio34, int ratio43, String selectedRatio) {
        aspectRatio = selectedRatio;
        ((ConstraintLayout.LayoutParams) ((VideoPreviewBinding) binding).flContainer.getLayoutParams()).dimensionRatio =
                selectedRatio;
        ((ConstraintLayout.LayoutParams) ((VideoPreviewBinding) binding).renderLayout.imageViewRender.getLayoutParams()).dimensionRatio =
                aspectRatio;
        ((VideoPreviewBinding) binding).flContainer.requestLayout();
        ((VideoPreviewBinding) binding).renderLayout.imageViewRender.requestLayout();
        ArrayList<ImageLoader> imageSimpleData = new ArrayList<>();

        // Same loader building as refreshTimeline, but at the new ratio and going straight to
        // startRender.
        for (int item = 0; item < photoPaths.size(); item++) {
            imageSimpleData.add(new ImageLoader(this, photoPaths.get(item), aspectRatio));
        }

        LogUtils.e("listSimplePhotoData.size(): " + imageSimpleData.size());

        DataLoader dataLoader = new DataLoader(imageSimpleData);
        // Restarting the render here makes the preview use photos cropped for the new frame shape
        // instead of the old ones.
        this.startRender(dataLoader);

        ((VideoPreviewBinding) binding).ratioMenu.tv11.setBackgroundResource(ratio11);
        ((VideoPreviewBinding) binding).ratioMenu.tv916.setBackgroundResource(ratio916);
        ((VideoPreviewBinding) binding).ratioMenu.tv169.setBackgroundResource(ratio169);
        ((VideoPreviewBinding) binding).ratioMenu.tv34.setBackgroundResource(ratio34);
        ((VideoPreviewBinding) binding).ratioMenu.tv43.setBackgroundResource(ratio43);
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 234 is handled; other request codes and
        // cancellations change nothing.
        if (resultCode == RESULT_OK && requestCode == 234) {

            // Clearing the selected position removes the highlight from the built-in tracks, since
            // a picked file now replaces them.
            musicAdapter.selectedPosition = -1;
            musicAdapter.notifyDataSetChanged();
            // With RESULT_OK the returned Intent is read without a null check, so the picker must
            // return its Uri in data.
            selectedAudioUri = data.getData();
            File file = UriUtils.uri2File(selectedAudioUri);
            // selectedAudioPath stays null when the Uri cannot be mapped to a file; playback still
            // uses the Uri, but the export then adds no audio track.
            selectedAudioPath = file != null ? file.getAbsolutePath() : null;
            // Reuses the current composition's photo loader so only the music changes.
            this.startRender(composition.dataLoader);
        }
    }

    @Override
    public final void onBackPressed() {
        // While the render overlay is visible, back presses are ignored, so an export in progress
        // cannot be left with the back key.
        if (((VideoPreviewBinding) binding).renderLayout.container.getVisibility() == View.VISIBLE) {
            return;
        }

        // A back press first closes an open panel; only when no panel was visible does it show the
        // discard dialog and pause playback.
        if (hideVisibleMenu() == 0) {
            // isShowing keeps repeated back presses from calling show on the dialog that is
            // already up.
            if (discardDialog != null && !discardDialog.isShowing()) {
                discardDialog.show();
            }

            if (videoPlayer != null) {
                videoPlayer.pause();
                ((VideoPreviewBinding) binding).playPauseView.pause();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing each dialog before the window goes away stops Android from reporting a leaked
        // window; the banner ad is destroyed to release its resources.
        if (alertDialog != null)
            alertDialog.dismiss();
        if (discardDialog != null)
            discardDialog.dismiss();
        if (renderDialog != null)
            renderDialog.dismiss();
        if (adView != null)
            adView.destroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (videoPlayer != null) {
            // Resumes playback whenever the activity returns to the foreground, then restarts the
            // play-pause animation, cancelling any animation that is still running first so two do
            // not overlap.
            videoPlayer.resume();
            PlayPauseView playPauseView = ((VideoPreviewBinding) binding).playPauseView;
            if (playPauseView.getPlayPauseAnim() != null) {
                playPauseView.getPlayPauseAnim().cancel();
            }
            playPauseView.setPlaying(true);
            playPauseView.getPlayPauseAnim().start();
        }
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        // Pauses playback and switches the control to its paused look while the activity is
        // hidden.
        if (videoPlayer != null) {
            videoPlayer.pause();
            ((VideoPreviewBinding) binding).playPauseView.pause();
        }
    }

    @Override
    public final void onPaused() {
    }

    @Override
    public final void onSeek(int curTimeMs) {
        ((VideoPreviewBinding) binding).seekBar.setProgress(curTimeMs);
        ((VideoPreviewBinding) binding).tvCurrentTime.setText(TimeFormat.formatTime(curTimeMs));
    }

    @Override
    public final void onPlayResumed() {

    }

    @Override
    public final void onPlayEnded() {

    }

    @Override
    public final void onPlay() {

    }

    @Override
    public final boolean usesSlideTransition() {
        // Returns true, telling the player callbacks that this screen uses a slide transition.
        return true;
    }

    /**
     * Pauses the preview, shows the render overlay at 0%, loads the first photo at 400x400 for a
     * thumbnail, creates the output target, fills MovieExporter with size, bitrate, frame rate and
     * paths, and starts export from a fresh composition. On API levels above 29 a pending
     * MediaStore row is inserted under Movies/app name; on older levels a file is created in the
     * public Movies folder. Progress comes back through RecordCallback, and completion goes
     * through DelayedFinishCallback on the export thread.
     */
    public final void startExport() {
        videoPlayer.pause();
        ((VideoPreviewBinding) binding).renderLayout.container.setVisibility(View.VISIBLE);
        ((VideoPreviewBinding) binding).renderLayout.tvPercentage.setText("0%");
        ((VideoPreviewBinding) binding).renderLayout.progressBarPercentage.setProgress(0);

        Glide.with(this)
                .asBitmap()
                .load(photoPaths.get(0))
                .apply(new RequestOptions().override(400, 400))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // The bitmap is handed to ThumbnailTask on a new thread, so that work
                        // stays off the main thread.
                        new Thread(new  ThumbnailTask(VideoMakerMVActivity.this,bitmap)).start();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

        // Starts at 4,000,000 bits per second and is doubled below for large frames.
        int bitRate = 4000000;
        this.exportConfig = new MovieExporter(this);

        // SDK_INT above 29 means API 30 and up; API 29 and below take the direct file branch.
        if (Build.VERSION.SDK_INT > 29) {
            String fileName = "VideoMaker_" + System.currentTimeMillis() + ".mp4";
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + File.separator + getString(R.string.app_name));
            values.put(MediaStore.Video.Media.TITLE, fileName);
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
            // IS_PENDING 1 keeps the new entry hidden from other apps while it is pending; the
            // values are kept in mediaRecord together with the returned Uri.
            values.put(MediaStore.Video.Media.IS_PENDING, 1);
            Uri uri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            MediaRecord mediaRecord = new MediaRecord();
            mediaRecord.values = values;
            // The exporter writes to this path through outputPath below, so on this branch the
            // file is still written by path while the Uri is kept alongside it.
            mediaRecord.name = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + File.separator + getString(R.string.app_name) + File.separator + fileName;
            mediaRecord.uri = uri;
            this.outputFile = mediaRecord;
        } else {
            File appMoviesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), getString(R.string.app_name));
            // The folder is created only when external storage is mounted and the folder is
            // missing.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && !appMoviesDir.isDirectory()) {
                appMoviesDir.mkdirs();
            }
            String fileName = "VideoMaker_" + System.currentTimeMillis() + ".mp4";
            File file = new File(appMoviesDir, fileName);
            try {
                // A failed createNewFile is printed and the path is still used as the export
                // target.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            MediaRecord mediaRecord = new MediaRecord();
            mediaRecord.name = file.getAbsolutePath();
            this.outputFile = mediaRecord;
        }

        // Pixel count picks the bitrate: 1080x1920 is 2,073,600 and 1440x1080 is 1,555,200, both
        // above 1,500,000, so they get 8,000,000; 1080x1080 is 1,166,400 and 720x1280 is 921,600,
        // so they keep 4,000,000.
        if (getVideoWidth() * getVideoHeight() > 1500000) {
            bitRate = 8000000;
        }

        this.exportConfig.width = getVideoWidth();
        this.exportConfig.height = getVideoHeight();
        this.exportConfig.bitRate = bitRate;
        // 30 frames per second with an iFrameInterval of 1.
        this.exportConfig.frameRate = 30;
        this.exportConfig.iFrameInterval = 1;
        this.exportConfig.outputPath = outputFile.name;
        // This flag is what lets the outputConfigured check below pass.
        this.exportConfig.outputConfigured = true;

        // Export builds its own composition from the same loader, transition and duration, so the
        // preview player's timeline is left as it is.
        Composition exportComposition = TimeFormat.createComposition(composition.dataLoader, transitionId, durationMs);

        final VideoComposer videoComposer = new VideoComposer(movieRenderer);
        videoComposer.setTimeline(exportComposition);

        // Audio is added only when a file path was resolved; a picked Uri without a path gives a
        // silent export.
        if (!TextUtils.isEmpty(selectedAudioPath)) {
            this.exportConfig.audioPath = selectedAudioPath;
        }

        MovieExporter config = this.exportConfig;
        config.composer = videoComposer;
        MovieExporter.Listener exportCallback = new RecordCallback(this, config);
        if (!config.outputConfigured) {
            throw new RuntimeException("please configOutput first.");
        }
        // The exporter's exportThread must already be running, since its looper is needed to build
        // this handler.
        Handler exportHandler = new Handler(config.exportThread.getLooper());
        // The composer's first source item must be a MovieSegment; any other type fails this
        // cast. Export starts from that item, with DelayedFinishCallback driving completion on the
        // export thread.
        MovieSegment trackSelector = (MovieSegment) config.composer.timeline.segments.get(0);
        trackSelector.listener = new DelayedFinishCallback(config, trackSelector, exportHandler, exportCallback);
        // After this call, progress reaches the overlay through RecordCallback.
        trackSelector.updateSelection();
    }

    /**
     * Looks up the export height from aspectRatio and qualityLevel; for example "9:16" at level 2
     * gives 1280 and "3:4" at level 1 gives 1440. Any ratio string or level outside the table
     * gives 0, which the bitrate check and exporter then receive as is.
     */
    public final int getVideoHeight() {
        if (aspectRatio.equals("1:1") && qualityLevel == 1) {
            return 1080;
        } else if (aspectRatio.equals("9:16") && qualityLevel == 1) {
            return 1920;
        } else if (aspectRatio.equals("16:9") && qualityLevel == 1) {
            return 1080;
        } else if (aspectRatio.equals("4:3") && qualityLevel == 1) {
            return 1080;
        } else if (aspectRatio.equals("3:4") && qualityLevel == 1) {
            return 1440;
        } else if (aspectRatio.equals("1:1") && qualityLevel == 2) {
            return 720;
        } else if (aspectRatio.equals("9:16") && qualityLevel == 2) {
            return 1280;
        } else if (aspectRatio.equals("16:9") && qualityLevel == 2) {
            return 720;
        } else if (aspectRatio.equals("4:3") && qualityLevel == 2) {
            return 720;
        } else if (aspectRatio.equals("3:4") && qualityLevel == 2) {
            return 960;
        } else if (aspectRatio.equals("1:1") && qualityLevel == 3) {
            return 480;
        } else if (aspectRatio.equals("9:16") && qualityLevel == 3) {
            return 864;
        } else if (aspectRatio.equals("16:9") && qualityLevel == 3) {
            return 480;
        } else if (aspectRatio.equals("4:3") && qualityLevel == 3) {
            return 480;
        } else if (aspectRatio.equals("3:4") && qualityLevel == 3) {
            return 640;
        } else {
            return 0;
        }
    }

    /**
     * Width counterpart of getVideoHeight with the same keys; for example "9:16" at level 2 gives
     * 720, so with the height that is 720x1280, and "16:9" at level 3 gives 864, for an 864x480
     * frame.
     */
    public final int getVideoWidth() {
        if (aspectRatio.equals("1:1") && qualityLevel == 1) {
            return 1080;
        } else if (aspectRatio.equals("9:16") && qualityLevel == 1) {
            return 1080;
        } else if (aspectRatio.equals("16:9") && qualityLevel == 1) {
            return 1920;
        } else if (aspectRatio.equals("4:3") && qualityLevel == 1) {
            return 1440;
        } else if (aspectRatio.equals("3:4") && qualityLevel == 1) {
            return 1080;
        } else if (aspectRatio.equals("1:1") && qualityLevel == 2) {
            return 720;
        } else if (aspectRatio.equals("9:16") && qualityLevel == 2) {
            return 720;
        } else if (aspectRatio.equals("16:9") && qualityLevel == 2) {
            return 1280;
        } else if (aspectRatio.equals("4:3") && qualityLevel == 2) {
            return 960;
        } else if (aspectRatio.equals("3:4") && qualityLevel == 2) {
            return 720;
        } else if (aspectRatio.equals("1:1") && qualityLevel == 3) {
            return 480;
        } else if (aspectRatio.equals("9:16") && qualityLevel == 3) {
            return 480;
        } else if (aspectRatio.equals("16:9") && qualityLevel == 3) {
            return 864;
        } else if (aspectRatio.equals("4:3") && qualityLevel == 3) {
            return 640;
        } else if (aspectRatio.equals("3:4") && qualityLevel == 3) {
            return 480;
        } else {
            return 0;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The save screen opens one second after resume; the flag is cleared and the render
        // overlay hidden inside the delayed task.
        if (shouldOpenSave) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    shouldOpenSave = false;
                    ((VideoPreviewBinding) binding).renderLayout.container.setVisibility(View.GONE);

                    // The save screen opens only if an export target was created; it gets the
                    // output path under the "file" extra.
                    if (outputFile != null) {
                        String file = outputFile.name;
                        Intent intent = new Intent(VideoMakerMVActivity.this, SaveMVActivity.class);
                        intent.putExtra("file", file);
                        startActivity(intent);
                        // Slide-in and slide-out animations for the move to the save screen.
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }
            }, 1000);
        }
    }

    @Override
    public final void onMessageEvent(MessageEvent event) {
        // Three event types change photoPaths: ADD_PHOTO appends a list, UPDATE_LIST_PHOTO
        // replaces the list object, and EDIT_PHOTO_SUCCESS swaps one entry; any other type returns
        // before anything is rebuilt.
        if (event.type.equals("ADD_PHOTO")) {
            // event.data must be an ArrayList of strings; the cast checks only the list type, so a
            // wrong element type fails later, when a path is read.
            photoPaths.addAll((ArrayList<String>) event.data);
        } else if (event.type.equals("UPDATE_LIST_PHOTO")) {
            // Replaces the list reference, so later changes use the new list and the photo adapter
            // gets it through setData below.
            photoPaths = (ArrayList<String>) event.data;

        } else if (event.type.equals("EDIT_PHOTO_SUCCESS")) {
            PhotoEditResult editResult = (PhotoEditResult) event.data;
            // Removing then inserting at the same position keeps the list size and order; an edit
            // at position 2 puts the new path at index 2.
            photoPaths.remove(editResult.position);
            photoPaths.add(editResult.position, editResult.photo);

        } else {
            return;
        }
        // The timeline is rebuilt before the adapter gets the list, so the preview and the photo
        // panel both show the changed list.
        refreshTimeline();
        photoAdapter.setData(photoPaths);
    }

    /**
     * Hears how preparing the movie goes: progress is logged, an error dismisses the loading
     * dialog, and completion shows the duration and starts playing (ProgressTimeUpdater).
     */
    public static final class PreparedListener implements PhotoMoviePlayer.MovieListener {
        /**
         * The activity whose loading dialog and views this listener updates.
         */
        public final VideoMakerMVActivity owner;

        public PreparedListener(VideoMakerMVActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onError() {
            if (owner.loadingDialog != null) {
                owner.loadingDialog.dismiss();
            }
            Log.d("onPrepare", "onPrepare onError");
        }

        @Override
        public void onProgress(float progress) {
            Log.d("onPrepare", "onPreparing " + progress);
        }

        @Override
        public void onComplete(int prepared) {
            Log.d("onPrepare", "onPrepared " + prepared);
            // runOnUiThread puts the update on the main thread whichever thread reports
            // completion.
            owner.runOnUiThread(new ProgressTimeUpdater(this));
        }
    }

    /**
     * Hears the export of task: each frame's progress is shown on the overlay
     * (SaveProgressUpdater); RecordFinishTask reads outer and task when it is done.
     */
    public static final class RecordCallback implements MovieExporter.Listener {
        /**
         * The activity whose render overlay shows the export progress.
         */
        public final VideoMakerMVActivity outer;
        /**
         * The exporter this callback was made for, kept so later steps can read its settings.
         */
        public final MovieExporter task;

        public RecordCallback(VideoMakerMVActivity outer, MovieExporter task) {
            this.outer = outer;
            this.task = task;
        }

        @Override
        public void onRecordProgress(int progress, int max) {
            outer.runOnUiThread(new SaveProgressUpdater(this, progress, max));
        }
    }
}
