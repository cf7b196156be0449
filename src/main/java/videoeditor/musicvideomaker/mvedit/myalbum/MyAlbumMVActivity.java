package videoeditor.musicvideomaker.mvedit.myalbum;

import android.app.Dialog;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdLoadCallback;
import unnamed.BackgroundUiTask;
import unnamed.BaseBindingActivity;
import unnamed.BannerAdFactory;
import unnamed.FileNameComparator;
import unnamed.MyAlbumBinding;
import unnamed.MyAlbumClickListener;

import videoeditor.musicvideomaker.mvedit.R;

/**
 * Activity quản lý thư viện video (My Album / My Studio) của ứng dụng.
 * <p>
 * Các tính năng chính:
 * - Hiển thị danh sách video đã tạo
 * - Hiển thị banner khi chỉ được cấp quyền truy cập một phần (Android 14+)
 * - Hỗ trợ chế độ chọn nhiều video
 * - Quảng cáo banner khi có kết nối mạng
 *
 * @see BaseBindingActivity
 * @see VideoListAdapter
 */
public class MyAlbumMVActivity extends BaseBindingActivity {
    public static final int initialState = 0;

    /**
     * Dialog hiện tại đang hiển thị
     */
    public AlertDialog dialog;

    /**
     * Danh sách các file video đã tạo
     */
    public List<File> videoFiles = new ArrayList<>();

    /**
     * Adapter cho RecyclerView hiển thị video
     */
    public VideoListAdapter videoAdapter;

    /**
     * Task nền để load danh sách video từ storage
     */
    public BackgroundUiTask loadTask;

    /**
     * Dialog được đóng khi activity bị hủy
     */
    public Dialog progressDialog;

    /**
     * Banner ad view
     */
    public AdView adView;

    /**
     * Shimmer layout để hiển thị loading effect trong khi load ads
     */
    public ShimmerFrameLayout shimmerLayout;

    /**
     * Flag đánh dấu cần refresh lại danh sách video khi quay lại activity
     */
    public boolean needsRefresh = false;

    /**
     * Loads all video files from app storage directory.
     * Filters for .mp4 and .mkv files, sorts them, and updates the adapter.
     * Also handles empty state visibility.
     */
    public final void loadVideos() {
        // Flags any earlier load as cancelled before replacing it. The field holds only the latest
        // task, which onDestroy also flags.
        if (loadTask != null) {
            loadTask.cancelled = true;
        }
        loadTask = new BackgroundUiTask(this) {
            /**
             * Runs on background thread to load video files from storage.
             * Filters for .mp4 and .mkv files and sorts them.
             */
            @Override
            public final void runInBackground() {
                // A new list is assigned instead of clearing the old one, so the list last passed
                // to setData is not modified by this scan.
                videoFiles = new ArrayList<>();
                // Scans the folder named after app_name inside the public Movies directory.
                File dir = new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                        getString(R.string.app_name)
                );
                String dirPath = dir.exists() ? dir.getAbsolutePath() : "";
                List<File> files = FileUtils.listFilesInDir(dirPath);

                for (int i = 0; i < files.size(); i++) {
                    String ext = FileUtils.getFileExtension(files.get(i));

                    // The extension match ignores case, so "MP4" and "Mkv" also pass. Every other
                    // file is skipped.
                    if (ext.equalsIgnoreCase("mp4") || ext.equalsIgnoreCase("mkv")) {
                        videoFiles.add(files.get(i));
                    }
                }
                // Sorting happens here in the background, so onUiThread receives an already
                // ordered list.
                Collections.sort(videoFiles, new FileNameComparator());
            }

            /**
             * Runs on UI thread to update adapter and handle empty state.
             * Shows/hides empty state layout based on video count.
             */
            @Override
            public final void onUiThread() {
                // Runs after runInBackground, so videoFiles holds the finished, sorted scan.
                videoAdapter.setData(videoFiles);

                // Ẩn/hiện layout tạo video dựa vào có video hay không
                boolean isEmpty = videoFiles == null || videoFiles.size() == 0;
                ((MyAlbumBinding) binding).layoutCreateNow.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }
        };
        loadTask.start();
    }

    /**
     * Initializes views and sets up event listeners for all UI components.
     * Configures RecyclerView, adapter, and click listeners for buttons.
     */
    @Override
    public final void initViews() {

        ((MyAlbumBinding) binding).btnBack.setOnClickListener(new MyAlbumClickListener(this, 0));

        // Setup tạo video mới
        ((MyAlbumBinding) binding).btnCreateNew.setOnClickListener(new MyAlbumClickListener(this, 1));

        // Setup các nút điều khiển
        ((MyAlbumBinding) binding).btnDelete.setOnClickListener(new MyAlbumClickListener(this, 3));

        ((MyAlbumBinding) binding).btnSelectAll.setOnClickListener(new MyAlbumClickListener(this, 2));

        ((MyAlbumBinding) binding).btnShare.setOnClickListener(new MyAlbumClickListener(this, 4));

        ((MyAlbumBinding) binding).tvSelectMore.setOnClickListener(new MyAlbumClickListener(this, 5));

        ((MyAlbumBinding) binding).tvSelectAll.setOnClickListener(new MyAlbumClickListener(this, 6));

        // The normal header menu is the way into selection mode; onBackPressed is the way out.
        ((MyAlbumBinding) binding).layoutMenuNormal.setOnClickListener(v -> enterSelectionMode());

        // Setup RecyclerView và adapter
        AlbumSelectionTitleUpdater titleUpdater = new AlbumSelectionTitleUpdater(this);
        // The adapter must exist before loadVideos below, because onUiThread calls
        // videoAdapter.setData.
        videoAdapter = new VideoListAdapter(this, titleUpdater);
        ((MyAlbumBinding) binding).rvPhoto.setAdapter(videoAdapter);

        // Tải danh sách video ban đầu
        loadVideos();

        // Cập nhật layout phân quyền
        updatePermissionLayout();

        //Giao diện hiển thị Banner tải ads
        shimmerLayout = findViewById(R.id.shimmerLayout);
        // The ad area and shimmer are shown only when a connection exists. Otherwise both are
        // hidden and no banner is created, so adView stays null.
        if (NetworkUtils.isConnected()) {
            findViewById(R.id.layoutAdAlbum).setVisibility(View.VISIBLE);
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();

            // adView is kept so that onPause, onResume and onDestroy can pause, resume and destroy
            // it.
            adView = BannerAdFactory.createBannerAd(
                    this,
                    (ViewGroup) findViewById(R.id.layoutBannerAlbumAds),
                    "ca-app-pub-0000000000000000/0000000000",
                    true,
                    new AdLoadCallback(this)
            );

        } else {
            findViewById(R.id.layoutAdAlbum).setVisibility(View.GONE);
            // Relies on shimmerLayout having been looked up just above.
            hideShimmer();
        }

    }

    @Override
    public final ViewBinding createBinding() {
        // Each required view is looked up in turn, and id is updated before each lookup. When a
        // lookup fails, the exception below names the first missing view. layoutAdAlbum,
        // layoutBannerAlbumAds, layoutHeader, layoutShimmer and shimmerLayout are only checked for
        // presence and are not stored in the binding.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_my_album, null, false);
        int id = R.id.btnBack;
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            id = R.id.btnCreateNew;
            LinearLayout btnCreateNew = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnCreateNew);
            if (btnCreateNew != null) {
                id = R.id.btnDelete;
                ImageView btnDelete = (ImageView) ViewBindings.findChildViewById(view, R.id.btnDelete);
                if (btnDelete != null) {
                    id = R.id.btnSelectAll;
                    ImageView btnSelectAll = (ImageView) ViewBindings.findChildViewById(view, R.id.btnSelectAll);
                    if (btnSelectAll != null) {
                        id = R.id.btnShare;
                        ImageView btnShare = (ImageView) ViewBindings.findChildViewById(view, R.id.btnShare);
                        if (btnShare != null) {
                            id = R.id.layoutAdAlbum;
                            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutAdAlbum) != null) {
                                id = R.id.layoutBannerAlbumAds;
                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutBannerAlbumAds)
                                        != null) {
                                    id = R.id.layoutCreateNow;
                                    LinearLayout layoutCreateNow = (LinearLayout) ViewBindings.findChildViewById(view,
                                            R.id.layoutCreateNow);
                                    if (layoutCreateNow != null) {
                                        id = R.id.layoutHeader;
                                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutHeader)
                                                != null) {
                                            id = R.id.layoutMenuNormal;
                                            LinearLayout layoutMenuNormal = (LinearLayout) ViewBindings.findChildViewById(view,
                                                    R.id.layoutMenuNormal);
                                            if (layoutMenuNormal != null) {
                                                id = R.id.layoutMenuSelect;
                                                LinearLayout layoutMenuSelect = (LinearLayout) ViewBindings.findChildViewById(view,
                                                        R.id.layoutMenuSelect);
                                                if (layoutMenuSelect != null) {
                                                    id = R.id.layoutPermission;
                                                    LinearLayout layoutPermission = (LinearLayout) ViewBindings.findChildViewById(view,
                                                            R.id.layoutPermission);
                                                    if (layoutPermission != null) {
                                                        id = R.id.layoutShimmer;
                                                        if ((RelativeLayout) ViewBindings.findChildViewById(view,
                                                                R.id.layoutShimmer) != null) {
                                                            id = R.id.rvPhoto;
                                                            RecyclerView rvPhoto = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                    R.id.rvPhoto);
                                                            if (rvPhoto != null) {
                                                                id = R.id.shimmerLayout;
                                                                if ((ShimmerFrameLayout) ViewBindings.findChildViewById(view,
                                                                        R.id.shimmerLayout) != null) {
                                                                    id = R.id.tvSelectAll;
                                                                    TextView tvSelectAll = (TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.tvSelectAll);
                                                                    if (tvSelectAll != null) {
                                                                        id = R.id.tvSelectMore;
                                                                        TextView tvSelectMore = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.tvSelectMore);
                                                                        if (tvSelectMore != null) {
                                                                            id = R.id.tvTitle;
                                                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.tvTitle);
                                                                            if (tvTitle != null) {
                                                                                return new MyAlbumBinding((ConstraintLayout) view, btnBack,
                                                                                        btnCreateNew, btnDelete, btnSelectAll, btnShare,
                                                                                        layoutCreateNow, layoutMenuNormal, layoutMenuSelect,
                                                                                        layoutPermission, rvPhoto, tvSelectAll,
                                                                                        tvSelectMore, tvTitle);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Turns selection mode on: the select menu (select all, share, delete) replaces the normal one
     * and every row shows its checkbox.
     */
    public final void enterSelectionMode() {
        ((MyAlbumBinding) binding).layoutMenuNormal.setVisibility(View.GONE);
        ((MyAlbumBinding) binding).layoutMenuSelect.setVisibility(View.VISIBLE);
        videoAdapter.selectionMode = true;
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Thoát chế độ chọn nếu đang bật, ngược lại xử lý back mặc định.
     */
    @Override
    public final void onBackPressed() {
        // While the selection menu is visible, Back leaves selection mode instead of closing the
        // activity.
        if (((MyAlbumBinding) binding).layoutMenuSelect.getVisibility() == View.VISIBLE) {
            ((MyAlbumBinding) binding).layoutMenuSelect.setVisibility(View.GONE);
            ((MyAlbumBinding) binding).layoutMenuNormal.setVisibility(View.VISIBLE);
            VideoListAdapter adapter = this.videoAdapter;
            adapter.selectionMode = false;
            // The selection string and the file list are reset together because both describe the
            // same selection. notifyDataSetChanged redraws every row so the checkboxes disappear.
            adapter.selectedKeys = "";
            adapter.selectedFiles.clear();
            adapter.notifyDataSetChanged();
            ((MyAlbumBinding) binding).tvTitle.setText(getString(R.string.my_studio));
            return;
        }
        super.onBackPressed();
    }

    /**
     * Cleanup resources when activity is destroyed.
     * Destroys banner ad view, cancels the loading task, and dismisses progress dialog.
     */
    @Override
    public final void onDestroy() {
        // The loading task is only flagged here; its background scan is not interrupted by this
        // code.
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        if (loadTask != null) {
            loadTask.cancelled = true;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Pauses banner ad view when activity is paused.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Resumes banner ad view when activity is resumed.
     * Also reloads the video list if a refresh was requested.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // Reloads only once per request, because the flag is cleared after the reload.
        if (needsRefresh) {
            updatePermissionLayout();
            loadVideos();
            needsRefresh = false;
        }
    }

    @Override
    public final boolean usesSlideTransition() {
        return true;
    }

    /**
     * Hiển thị banner quyền khi chỉ được cấp quyền truy cập ảnh/video đã chọn (Android 14+), ngược lại ẩn đi.
     */
    public final void updatePermissionLayout() {
        // Shows the banner only on API 34+ when access to user-selected media is granted but full
        // READ_MEDIA_IMAGES is not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && PermissionUtils.isGranted("android.permission.READ_MEDIA_VISUAL_USER_SELECTED") && !PermissionUtils.isGranted("android.permission.READ_MEDIA_IMAGES")) {
            ((MyAlbumBinding) binding).layoutPermission.setVisibility(View.VISIBLE);
        } else {
            ((MyAlbumBinding) binding).layoutPermission.setVisibility(View.GONE);
        }
    }

    /**
     * Ẩn Shimmer và dừng animation
     */
    public final void hideShimmer() {
        // Also called when there is no connection, so shimmerLayout must already be assigned.
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
    }

    /**
     * Kết quả yêu cầu quyền. <br>
     * Với mã 100: cập nhật lại banner quyền và quét lại danh sách video.
     *
     * @param requestCode  Mã định danh yêu cầu.
     * @param permissions  Danh sách tên các quyền được yêu cầu.
     * @param grantResults Kết quả (PERMISSION_GRANTED hoặc PERMISSION_DENIED).
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 must match the request code used when the permission was requested. Other codes are
        // ignored here.
        if (requestCode == 100) {
            updatePermissionLayout();
            loadVideos();
        }
    }
}
