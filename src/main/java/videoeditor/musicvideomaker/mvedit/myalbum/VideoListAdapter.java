/*
 * Displays the album's video files as RecyclerView rows and tracks a multi-selection. Each row
 * shows a Glide thumbnail, the size in MB, the name and an mm:ss duration read with
 * MediaMetadataRetriever. toggleSelection flips a position in two parallel records, the
 * selectedKeys string and the selectedFiles list. It then tells AlbumSelectionTitleUpdater to
 * retitle and redraws every row. selectionMode, set by the activity, decides whether rows show a
 * play button or a checkbox.
 */
package videoeditor.musicvideomaker.mvedit.myalbum;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import unnamed.AnimationMath;
import unnamed.BaseRecyclerAdapter;
import unnamed.ItemClickListener;
import unnamed.VideoItemBinding;

import videoeditor.musicvideomaker.mvedit.R;

public final class VideoListAdapter extends BaseRecyclerAdapter<File> {
    // Selected positions, each stored as ";position;"
    public String selectedKeys = "";
    /**
     * Selected files in the order they were picked, kept in step with selectedKeys; the title
     * count reads its size.
     */
    public final ArrayList<File> selectedFiles = new ArrayList<>();
    /**
     * When true, bind swaps each row's play button for its checkbox. MyAlbumMVActivity sets it and
     * then calls notifyDataSetChanged.
     */
    public boolean selectionMode = false;
    /**
     * Declared as the empty SelectionListener type, but callers cast it to
     * AlbumSelectionTitleUpdater to call onSelectionChanged or reach the activity.
     */
    public final SelectionListener listener;

    /**
     * Flips the selection of one position: a present key is removed along with the file at that
     * position, and an absent one is added with it. Example: selecting 1 then 13 gives ";1;;13;",
     * and toggling 1 again leaves ";13;".
     */
    public static void toggleSelection(VideoListAdapter adapter, int position) {
        // Semicolons on both sides keep position 3 from matching inside ";13;" or ";31;".
        String token = ";" + position + ";";
        if (adapter.selectedKeys.contains(token)) {
            adapter.selectedKeys = adapter.selectedKeys.replace(token, "");
            // remove(Object) drops the first equal File, so the list stays in step with the keys
            // only while each position maps to a distinct file.
            adapter.selectedFiles.remove(adapter.getItem(position));
        } else {
            adapter.selectedKeys = AnimationMath.append(new StringBuilder(), adapter.selectedKeys, token);
            adapter.selectedFiles.add(adapter.getItem(position));
        }

        ((AlbumSelectionTitleUpdater) adapter.listener).onSelectionChanged();
        // Redraws all rows so that every checkbox reflects the new keys.
        adapter.notifyDataSetChanged();
    }

    /**
     * Inflates item_my_studio and binds its seven child views. id tracks the view looked up last,
     * so a missing view is named in the thrown exception; e.g. a layout without tvName fails with
     * that resource name.
     */
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_my_studio, parent, false);
        int id = R.id.btnMenu;
        ImageView btnMenu = (ImageView) ViewBindings.findChildViewById(view, R.id.btnMenu);
        if (btnMenu != null) {
            id = R.id.btnPlay;
            ImageView btnPlay = (ImageView) ViewBindings.findChildViewById(view, R.id.btnPlay);
            if (btnPlay != null) {
                id = R.id.ivCheckbox;
                ImageView ivCheckbox = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCheckbox);
                if (ivCheckbox != null) {
                    id = R.id.ivThumb;
                    RoundedImageView ivThumb = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.ivThumb);
                    if (ivThumb != null) {
                        id = R.id.tvDuration;
                        TextView tvDuration = (TextView) ViewBindings.findChildViewById(view, R.id.tvDuration);
                        if (tvDuration != null) {
                            id = R.id.tvName;
                            TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tvName);
                            if (tvName != null) {
                                id = R.id.tvSize;
                                TextView tvSize = (TextView) ViewBindings.findChildViewById(view, R.id.tvSize);
                                if (tvSize != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    VideoItemBinding binding = new VideoItemBinding(root, btnMenu, btnPlay, ivCheckbox,
                                            ivThumb, tvDuration, tvName, tvSize);
                                    return new VideoViewHolder(binding, root);
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    public VideoListAdapter(Context context, AlbumSelectionTitleUpdater listener) {
        // Starts with no items; MyAlbumMVActivity.loadVideos supplies them through setData.
        super(context, null);
        this.listener = listener;
    }

    /**
     * Has no methods; the adapter's listener calls all go through a cast to
     * AlbumSelectionTitleUpdater.
     */
    public interface SelectionListener {
    }

    /**
     * The index passed to ItemClickListener tells apart the row (0), play (1), menu (2) and
     * checkbox (3) taps.
     */
    public final class VideoViewHolder extends BaseRecyclerAdapter<File>.BaseViewHolder<VideoItemBinding> {
        /**
         * The outer adapter, read in bind for its context, selection mode and keys.
         */
        public final VideoListAdapter adapter = VideoListAdapter.this;

        public VideoViewHolder(VideoItemBinding binding, ConstraintLayout root) {
            super(binding, root);
            this.binding.root.setOnClickListener(new ItemClickListener(this, 0));
            this.binding.btnMenu.setOnClickListener(new ItemClickListener(this, 2));
            this.binding.btnPlay.setOnClickListener(new ItemClickListener(this, 1));
            this.binding.ivCheckbox.setOnClickListener(new ItemClickListener(this, 3));
        }

        @Override
        public final void bind(Object item) {
            // A null item leaves the row's views as they were.
            File file = (File) item;
            if (file != null) {
                // Glide loads a thumbnail straight from the video file into ivThumb.
                RequestBuilder<Drawable> requestBuilder = Glide.with(adapter.context).load(file);
                VideoItemBinding binding = this.binding;
                requestBuilder.into(binding.ivThumb);
                String fileSize = FileUtils.getSize(file);
                // tvSize is updated only when getSize returns a non-empty string.
                if (!TextUtils.isEmpty(fileSize)) {
                    // getSize carries its own unit (B, KB, MB, GB), so the MB figure comes from the length.
                    fileSize = String.format("%.2f MB", FileUtils.getLength(file) / 1048576.0);
                    binding.tvSize.setText(fileSize);
                }

                binding.tvName.setText(FileUtils.getFileName(file));
                SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
                // A length, not a time of day: no zone offset (a half-hour zone would shift the minutes).
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();

                // A setDataSource failure is logged and binding continues. The parse below is also
                // guarded, so an unreadable file shows no duration.
                try {
                    metadataRetriever.setDataSource(file.getPath());
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e(e.getMessage());
                }

                // The duration is in milliseconds, formatted as "mm:ss" below.
                String durationStr = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Released before parsing, since durationStr already holds the only value needed.
                try {
                    metadataRetriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // A null or non-numeric duration makes parseLong throw, and the label is then
                // cleared so a recycled row shows no old time. Example: 125,000 ms formats as
                // 02:05.
                try {
                    long duration = Long.parseLong(durationStr);
                    String formattedTime = formatter.format(Long.valueOf(duration));
                    binding.tvDuration.setText(formattedTime);
                } catch (Exception e) {
                    e.printStackTrace();
                    binding.tvDuration.setText("");
                }

                // Outside selection mode the checkbox is INVISIBLE rather than GONE, so it keeps
                // its layout space while the play button shows.
                if (adapter.selectionMode) {
                    binding.btnPlay.setVisibility(View.GONE);
                    binding.ivCheckbox.setVisibility(View.VISIBLE);
                } else {
                    binding.btnPlay.setVisibility(View.VISIBLE);
                    binding.ivCheckbox.setVisibility(View.INVISIBLE);
                }

                // Uses the same ";position;" form as toggleSelection, built from the layout
                // position, so the icon matches that position's key.
                String selectionKey = ";" + this.getLayoutPosition() + ";";
                binding.ivCheckbox.setImageResource(adapter.selectedKeys.contains(selectionKey) ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_normal);
            }
        }
    }
}
