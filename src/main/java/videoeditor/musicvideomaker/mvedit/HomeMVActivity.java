package videoeditor.musicvideomaker.mvedit;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;

import unnamed.ActivityHomeBinding;
import unnamed.BaseBindingActivity;
import unnamed.HomeActionClickListener;
import unnamed.HomeNativeAdListener;
import unnamed.InterstitialAdManager;
import unnamed.NativeAdLoader;

import videoeditor.musicvideomaker.mvedit.myalbum.MyAlbumMVActivity;
import videoeditor.musicvideomaker.mvedit.selectphoto.SelectPhotoMVActivity;

/**
 * The hub: create a video, My Studio, share the app and rate it, with a native ad area below.
 * Create video and My Studio reach onActionClick through HomeActionClickListener.
 */
public class HomeMVActivity extends BaseBindingActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int REQUEST_MEDIA = 200;

    /**
     * Created by HomeActionClickListener type 3 and dismissed by its Later and Submit buttons.
     */
    public Dialog rateDialog;
    /**
     * The native ad's container; it turns visible once an ad has loaded into it.
     */
    public View nativeAdContainer;

    @Override
    public final ViewBinding createBinding() {
        return ActivityHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initViews() {
        ActivityHomeBinding binding = (ActivityHomeBinding) this.binding;
        binding.btnCreateVideo.setOnClickListener(new HomeActionClickListener(this, 0));
        binding.btnMyStudio.setOnClickListener(new HomeActionClickListener(this, 1));
        binding.btnShareApp.setOnClickListener(new HomeActionClickListener(this, 2));
        binding.btnRateApp.setOnClickListener(new HomeActionClickListener(this, 3));

        nativeAdContainer = binding.layoutNativeHome;
        if (NetworkUtils.isConnected()) {
            binding.layoutAdHome.setVisibility(View.VISIBLE);
            binding.shimmerLayout.startShimmer();
            NativeAdLoader.loadNativeAd(this, binding.layoutNativeHome, R.layout.layout_medium_native_ads,
                    "ca-app-pub-0000000000000000/1111111111", false, new HomeNativeAdListener(this));
        } else {
            binding.layoutAdHome.setVisibility(View.GONE);
            hideAdLoading();
        }
    }

    /**
     * Create video asks for the media it needs once, then goes through the interstitial to photo
     * picking in create mode; My Studio opens the saved videos.
     */
    public final void onActionClick(int viewId) {
        if (viewId == R.id.btnCreateVideo) {
            String[] permissions = mediaPermissions();
            if (!PermissionUtils.isGranted(permissions)) {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_MEDIA);
                return;
            }
            createVideo();
        } else if (viewId == R.id.btnMyStudio) {
            startActivity(new Intent(this, MyAlbumMVActivity.class));
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    public final void createVideo() {
        InterstitialAdManager.getInstance().showAd(this, () -> SelectPhotoMVActivity.start(this, 0, true));
    }

    public static String[] mediaPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /**
     * Picking goes on whatever was granted; the picker shows its own banner for partial access.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_MEDIA) {
            createVideo();
        }
    }

    /**
     * Stops and removes the shimmer shown while the native ad loads.
     */
    public final void hideAdLoading() {
        ActivityHomeBinding binding = (ActivityHomeBinding) this.binding;
        binding.shimmerLayout.stopShimmer();
        binding.layoutShimmer.setVisibility(View.GONE);
    }
}
