/*
 * Lets the user pick photos from device albums. initViews wires three adapters (album list, photo
 * grid, selected strip) and seven click targets. loadImages then queries MediaStore in a
 * background task and, on the UI thread, hands the albums and the combined album's photos to the
 * adapters. Taps on grid tiles append to selectedPhotos, which the strip shows and the grid counts
 * against. The album list and the photo grid swap visibility. onResume (when needsReload is set)
 * and the permission result both rerun the permission-banner check and the load.
 */
package videoeditor.musicvideomaker.mvedit.selectphoto;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.Album;
import unnamed.ActivityChooseImageBinding;
import unnamed.BackgroundUiTask;
import unnamed.BannerAdCallback;
import unnamed.BannerAdFactory;
import unnamed.BaseBindingActivity;
import unnamed.SelectPhotoClickListener;
import unnamed.SelectPhotoListener;
import unnamed.UriHolder;

import videoeditor.musicvideomaker.mvedit.R;

public class SelectPhotoMVActivity extends BaseBindingActivity {
    /**
     * Index of the combined "all images" album, which loadImages always places first.
     */
    public static final int DEFAULT_INDEX = 0;

    public Dialog dialog;

    public BackgroundUiTask loadTask;
    /**
     * Replaced wholesale by each finished load; the album adapter created in initViews starts with
     * this initial empty list.
     */
    public ArrayList<Album> albums = new ArrayList<>();
    /**
     * The grid adapter receives this same object in updateSelectionCount, and it is passed to the
     * selected strip's setData. Reloads do not touch it, so the selection survives them.
     */
    public final ArrayList<UriHolder> selectedPhotos = new ArrayList<>();

    public AlbumAdapter albumAdapter;
    public GalleryAdapter galleryAdapter;
    public SelectedPhotoAdapter selectedAdapter;

    public AdView adView;
    /**
     * When set, the next onResume rechecks the permission banner, reloads the albums and clears
     * the flag.
     */
    public boolean needsReload = false;

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent. Each lookup below records its id first, so the exception
        // names the first view not found. layoutHeader and tvImage are checked for presence but
        // are not kept in the binding.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_choose_image, null, false);
        int missingId = R.id.btnBack;
        ImageView btnBack = ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            missingId = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(view, R.id.ivArrow);
            if (ivArrow != null) {
                missingId = R.id.ivClear;
                ImageView ivClear = ViewBindings.findChildViewById(view, R.id.ivClear);
                if (ivClear != null) {
                    missingId = R.id.layoutAdChoose;
                    RelativeLayout layoutAdChoose = ViewBindings.findChildViewById(view, R.id.layoutAdChoose);
                    if (layoutAdChoose != null) {
                        missingId = R.id.layoutBannerChoose;
                        LinearLayout layoutBannerChoose = ViewBindings.findChildViewById(view, R.id.layoutBannerChoose);
                        if (layoutBannerChoose != null) {
                            missingId = R.id.layoutHeader;
                            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutHeader) != null) {
                                missingId = R.id.layoutPermission;
                                LinearLayout layoutPermission = ViewBindings.findChildViewById(view, R.id.layoutPermission);
                                if (layoutPermission != null) {
                                    missingId = R.id.llAlbum;
                                    LinearLayout llAlbum = ViewBindings.findChildViewById(view, R.id.llAlbum);
                                    if (llAlbum != null) {
                                        missingId = R.id.rvAlbum;
                                        RecyclerView rvAlbum = ViewBindings.findChildViewById(view, R.id.rvAlbum);
                                        if (rvAlbum != null) {
                                            missingId = R.id.rvPhoto;
                                            RecyclerView rvPhoto = ViewBindings.findChildViewById(view, R.id.rvPhoto);
                                            if (rvPhoto != null) {
                                                missingId = R.id.rvSelected;
                                                RecyclerView rvSelected = ViewBindings.findChildViewById(view, R.id.rvSelected);
                                                if (rvSelected != null) {
                                                    missingId = R.id.shimmerLayout;
                                                    ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(view, R.id.shimmerLayout);
                                                    if (shimmerLayout != null) {
                                                        missingId = R.id.tvAlbum;
                                                        TextView tvAlbum = ViewBindings.findChildViewById(view, R.id.tvAlbum);
                                                        if (tvAlbum != null) {
                                                            missingId = R.id.tvCount;
                                                            TextView tvCount = ViewBindings.findChildViewById(view, R.id.tvCount);
                                                            if (tvCount != null) {
                                                                missingId = R.id.tvImage;
                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvImage) != null) {
                                                                    missingId = R.id.tvNext;
                                                                    LinearLayout tvNext = ViewBindings.findChildViewById(view, R.id.tvNext);
                                                                    if (tvNext != null) {
                                                                        missingId = R.id.tvSelectAll;
                                                                        TextView tvSelectAll = ViewBindings.findChildViewById(view, R.id.tvSelectAll);
                                                                        if (tvSelectAll != null) {
                                                                            missingId = R.id.tvSelectMore;
                                                                            TextView tvSelectMore = ViewBindings.findChildViewById(view, R.id.tvSelectMore);
                                                                            if (tvSelectMore != null) {
                                                                                return new ActivityChooseImageBinding((ConstraintLayout) view, btnBack,
                                                                                        ivArrow, ivClear, layoutAdChoose, layoutBannerChoose, layoutPermission,
                                                                                        llAlbum, rvAlbum, rvPhoto, rvSelected, shimmerLayout,
                                                                                        tvAlbum, tvCount, tvNext, tvSelectAll, tvSelectMore);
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
        // Reached only when a lookup returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        ActivityChooseImageBinding binding = (ActivityChooseImageBinding) this.binding;
        // The album adapter receives the current albums list; each finished load later replaces it
        // through setData.
        albumAdapter = new AlbumAdapter(this, albums);
        binding.rvAlbum.setAdapter(albumAdapter);
        // Each adapter gets its own SelectPhotoListener on this activity. GalleryItemClickListener
        // casts the grid's listener back to SelectPhotoListener to reach the activity.
        albumAdapter.clickListener = new SelectPhotoListener(this);

        galleryAdapter = new GalleryAdapter(this);
        binding.rvPhoto.setAdapter(galleryAdapter);
        galleryAdapter.clickListener = new SelectPhotoListener(this);

        selectedAdapter = new SelectedPhotoAdapter(this);
        binding.rvSelected.setAdapter(selectedAdapter);
        selectedAdapter.clickListener = new SelectPhotoListener(this);

        // One listener class serves all seven views; the second argument tells each instance which
        // action its view triggers.
        binding.btnBack.setOnClickListener(new SelectPhotoClickListener(this,0));
        binding.llAlbum.setOnClickListener(new SelectPhotoClickListener(this,1));
        binding.tvAlbum.setOnClickListener(new SelectPhotoClickListener(this,2));
        binding.ivClear.setOnClickListener(new SelectPhotoClickListener(this,3));
        binding.tvNext.setOnClickListener(new SelectPhotoClickListener(this,4));
        binding.tvSelectMore.setOnClickListener(new SelectPhotoClickListener(this,5));
        binding.tvSelectAll.setOnClickListener(new SelectPhotoClickListener(this,6));

        // Loading does not depend on the network check below, so the grid fills with or without a
        // connection.
        loadImages();
        // With a connection, the ad container and a shimmer placeholder are shown while the banner
        // loads into layoutBannerChoose. Without one, the container is hidden and the shimmer is
        // stopped.
        if (NetworkUtils.isConnected()) {
            binding.layoutAdChoose.setVisibility(View.VISIBLE);
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.shimmerLayout.startShimmer();
            adView = BannerAdFactory.createBannerAd(this, binding.layoutBannerChoose, "ca-app-pub-0000000000000000/0000000000", false, new BannerAdCallback(this));
        } else {
            binding.layoutAdChoose.setVisibility(View.GONE);
            hideAdShimmer();
        }

        // Shows the limited-access banner if needed; see updatePermissionBanner.
        updatePermissionBanner();
    }

    @Override
    public void onBackPressed() {
        ActivityChooseImageBinding binding = (ActivityChooseImageBinding) this.binding;
        // With the album list open, Back only closes it and returns to the photo grid; a second
        // Back finishes the activity.
        if (binding.rvAlbum.getVisibility() == View.VISIBLE) {
            hideAlbumList();
        } else {
            finish();
        }
    }

    public void loadImages() {
        if (loadTask != null) loadTask.cancelled = true;
        loadTask = new BackgroundUiTask(this) {
            // Each load fills its own list, so a load still running cannot add into a newer one.
            ArrayList<Album> albums;

            @Override
            public void runInBackground() {
                // A fresh list is built on the background thread. The adapter keeps the previous
                // list until onUiThread passes the new one to setData.
                albums = new ArrayList<>();
                // Parallel to albums: index i of bucketIds holds the bucket id of albums.get(i).
                // This holds because both lists grow together inside the loop and the combined
                // album is inserted at 0 only after the loop ends.
                ArrayList<Integer> bucketIds = new ArrayList<>();

                // Below Android 10 the selection carries a GROUP BY clause into the query
                String selection;
                String sortOrder;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    selection = "1) GROUP BY 1,(2";
                    sortOrder = "date_modified DESC";
                } else {
                    // On Q and later the query passes no selection or sort order, so it returns
                    // every image row in the provider's default order.
                    selection = null;
                    sortOrder = null;
                }
                Cursor cursor = getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{
                                MediaStore.Images.ImageColumns._ID,
                                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                                MediaStore.Images.Media.BUCKET_ID,
                                MediaStore.Images.Media._ID,
                                MediaStore.Images.ImageColumns.ORIENTATION
                        },
                        selection,
                        null,
                        sortOrder
                );

                if (cursor != null) {
                    int bucketNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    int bucketIdIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                    int idIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    int orientationIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION);

                    // Collects every row's photo, so its size equals the number of image rows
                    // read.
                    Album albumAll = new Album(getString(R.string.all_images));

                    // For example, rows with bucket ids 7, 9, 7 give bucketIds [7, 9] and albums
                    // [bucket 7 with 2 photos, bucket 9 with 1]. The combined album then holds all
                    // 3.
                    while (cursor.moveToNext()) {
                        Album album = new Album();

                        int bucketId = cursor.getInt(bucketIdIndex);
                        int id = cursor.getInt(idIndex);
                        int orientation = cursor.getInt(orientationIndex);
                        // Builds the per-image content Uri from the row id. The same UriHolder
                        // object goes into both the combined album and the bucket album.
                        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(id));
                        UriHolder holder = new UriHolder(uri);
                        albumAll.photos.add(holder);

                        // contains and indexOf compare boxed Integers with equals, so each row
                        // scans the buckets seen so far.
                        if (bucketIds.contains(bucketId)) {
                            int index = bucketIds.indexOf(bucketId);
                            albums.get(index).photos.add(holder);
                        } else {
                            bucketIds.add(bucketId);
                            album.albumId = bucketId;
                            // The album's name comes from the first row seen for that bucket.
                            album.albumName = cursor.getString(bucketNameIndex);
                            album.photos.add(holder);
                            albums.add(album);
                        }
                    }
                    cursor.close();

                    // Placing it at index 0 after the loop makes it DEFAULT_INDEX without shifting
                    // bucket indexes while the loop still uses them.
                    albums.add(0, albumAll);

                    for (Album album : albums) {
                        // SDK_INT > P is the same condition as >= Q. The reversal therefore
                        // applies only to the branch that passed no sort order.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) Collections.reverse(album.photos);
                    }
                } else {
                    // No cursor (no permission or no provider): only the empty combined album.
                    albums.add(new Album(getString(R.string.all_images)));
                }
            }

            @Override
            public void onUiThread() {
                // The activity's list is replaced rather than mutated, so the UI only sees the
                // background list once it is complete.
                SelectPhotoMVActivity.this.albums = albums;
                albumAdapter.setData(albums);
                ((ActivityChooseImageBinding) binding).tvAlbum.setText(albums.get(DEFAULT_INDEX).albumName);
                galleryAdapter.setData(albums.get(DEFAULT_INDEX).photos);
            }
        };
        loadTask.start();
    }

    /**
     * Opening the album list hides the photo grid and flips the arrow up; if the list is already
     * open, this defers to hideAlbumList.
     */
    public void toggleAlbumList() {
        ActivityChooseImageBinding binding = (ActivityChooseImageBinding) this.binding;
        if (binding.rvAlbum.getVisibility() == View.VISIBLE) {
            hideAlbumList();
        } else {
            binding.rvAlbum.setVisibility(View.VISIBLE);
            binding.rvPhoto.setVisibility(View.GONE);
            binding.ivArrow.setImageResource(R.drawable.arrow_up);
        }
    }

    /**
     * Called from toggleAlbumList and onBackPressed; restores the grid and the down arrow.
     */
    public void hideAlbumList() {
        ActivityChooseImageBinding binding = (ActivityChooseImageBinding) this.binding;
        binding.rvAlbum.setVisibility(View.GONE);
        binding.rvPhoto.setVisibility(View.VISIBLE);
        binding.ivArrow.setImageResource(R.drawable.arrow_down);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adView != null) {
            adView.destroy();
        }

        if (loadTask != null) {
            loadTask.cancelled = true;
        }

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }

        // The permission banner is updated before the reload. Clearing the flag afterwards means
        // each setting of it causes one reload.
        if (needsReload) {
            updatePermissionBanner();
            loadImages();
            needsReload = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled here. grantResults are not inspected;
        // updatePermissionBanner and the new query both reflect whatever permission state is
        // current.
        if (requestCode == 100) {
            updatePermissionBanner();
            loadImages();
        }
    }

    public void updateSelectionCount() {
        ActivityChooseImageBinding binding = (ActivityChooseImageBinding) this.binding;
        // Shows the selection size over a fixed 50, for example "3/50".
        binding.tvCount.setText(selectedPhotos.size() + "/50");
        // Hands the grid adapter this same list, then redraws every tile so each badge recounts.
        galleryAdapter.selectedPhotos = selectedPhotos;
        galleryAdapter.notifyDataSetChanged();
    }

    /**
     * Launches the picker. GalleryItemClickListener reads currentQuantity back from the intent to
     * shrink the 50-photo cap; isCreate is stored as an extra.
     */
    public static void start(final Context context, final int currentQuantity, final boolean isCreate) {
        Intent intent = new Intent(context, SelectPhotoMVActivity.class);
        intent.putExtra("isCreate", isCreate);
        intent.putExtra("currentQuantity", currentQuantity);
        context.startActivity(intent);
    }

    public void updatePermissionBanner() {
        ActivityChooseImageBinding binding = (ActivityChooseImageBinding) this.binding;
        // On Android 14 and later, the banner shows only for partial access, where the user
        // granted selected photos but not READ_MEDIA_IMAGES. Full access, no access and older
        // versions all hide it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) &&
                    !PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES)) {
                binding.layoutPermission.setVisibility(View.VISIBLE);
                return;
            }
        }
        binding.layoutPermission.setVisibility(View.GONE);
    }

    /**
     * Stops the shimmer animation before hiding it; initViews calls this when there is no network
     * at startup.
     */
    public void hideAdShimmer() {
        ActivityChooseImageBinding binding = (ActivityChooseImageBinding) this.binding;
        binding.shimmerLayout.stopShimmer();
        binding.shimmerLayout.setVisibility(View.GONE);
    }
}
