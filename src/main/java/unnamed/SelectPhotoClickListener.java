/*
 * A click handler for the photo-picking screen, with its behaviour chosen by actionType. It
 * handles going back, toggling the album list (types 1 and 2), clearing the selection, confirming
 * the selection, requesting media access, showing a permission guide and opening the app's
 * settings. Confirming reads the "isCreate" intent extra, which defaults to true. In create mode
 * it passes the uri strings to an interstitial ad callback. Otherwise it posts an ADD_PHOTO event
 * with the uris and closes the screen.
 */
package unnamed;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.selectphoto.SelectPhotoMVActivity;

public final class SelectPhotoClickListener implements View.OnClickListener {

    public final int actionType;
    public final SelectPhotoMVActivity activity;

    public SelectPhotoClickListener(final SelectPhotoMVActivity activity, final int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                activity.onBackPressed();
                break;
            }
            case 1:
            case 2: {
                activity.toggleAlbumList();
                break;
            }
            case 3: {
                // The count is read before clear(), so the removal notice covers the rows as they
                // were shown.
                if (activity.selectedAdapter.items != null) {
                    final int count = activity.selectedAdapter.getItemCount();
                    activity.selectedAdapter.items.clear();
                    activity.selectedAdapter.notifyItemRangeRemoved(0, count);
                }

                // The selection count is refreshed even when items is null.
                activity.updateSelectionCount();
                break;
            }
            case 4: {
                final boolean isCreate = activity.getIntent().getBooleanExtra("isCreate", true);
                final ArrayList<UriHolder> selectedPhotos = activity.selectedPhotos;
                // In create mode, two or fewer photos only shows a toast, so at least three are
                // needed. In add mode any count passes, even zero.
                if (selectedPhotos.size() <= 2 && isCreate) {
                    ToastUtils.showShort(R.string.choose_photo_min_message);
                    break;
                }

                final ArrayList<String> uris = new ArrayList<>();
                for (final UriHolder holder: selectedPhotos) {
                    uris.add(holder.uri.toString());
                }

                if (isCreate) {
                    final InterstitialAdManager adManager = InterstitialAdManager.getInstance();
                    // The uri list goes to AdClosedNavigator, which is passed to showAd as its
                    // callback. Nothing navigates from here directly.
                    adManager.showAd(activity, new AdClosedNavigator(activity, uris));
                } else {
                    // The event carries the new uris, and this screen then finishes.
                    EventBus.getDefault().post(new MessageEvent("ADD_PHOTO", uris));
                    activity.finish();
                }
                break;
            }
            case 5: {
                // READ_MEDIA_VISUAL_USER_SELECTED exists only from API 34, so on older versions
                // this click does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    activity.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_MEDIA_IMAGES}, 100);
                }
                break;
            }
            case 6: {
                activity.dialog = new Dialog(activity);
                // requestFeature must run before setContentView, as in any Android window.
                activity.dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                activity.dialog.setContentView(R.layout.dialog_permission_guide);
                activity.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // The settings button gets type 7, which dismisses this dialog before opening
                // settings.
                activity.dialog.findViewById(R.id.tvOpenSetting).setOnClickListener(new SelectPhotoClickListener(this.activity, 7));
                activity.dialog.show();
                break;
            }
            case 7:
            default: {
                // The dialog may be null or already closed when this runs from a type other than
                // 7, so both are checked.
                if (activity.dialog != null && activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
                com.blankj.utilcode.util.AppUtils.launchAppDetailsSettings(activity.getPackageName());
                // needsReload is set when settings open, before the user has changed anything
                // there.
                activity.needsReload = true;
                break;
            }
        }
    }
}
