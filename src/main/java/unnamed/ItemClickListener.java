/*
 * A click handler for rows of a video list, with behavior fixed by action. Action 0 toggles the
 * row's selection in selection mode, and otherwise opens SaveMVActivity for the row's file. Action
 * 1 opens PlayerMVActivity for the file unless ClickGuard reports a fast click. Action 2 shows a
 * themed popup menu whose items VideoItemMenuListener handles for that file, and any other value
 * toggles selection. Each branch looks up the file by the holder's layout position at click time.
 * Both launches pass the absolute path as the "file" extra and use the same slide transition.
 */
package unnamed;

import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import java.io.File;
import java.lang.reflect.Field;

import videoeditor.musicvideomaker.mvedit.PlayerMVActivity;
import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.SaveMVActivity;
import videoeditor.musicvideomaker.mvedit.myalbum.AlbumSelectionTitleUpdater;
import videoeditor.musicvideomaker.mvedit.myalbum.MyAlbumMVActivity;
import videoeditor.musicvideomaker.mvedit.myalbum.VideoItemMenuListener;
import videoeditor.musicvideomaker.mvedit.myalbum.VideoListAdapter;

public final class ItemClickListener implements View.OnClickListener {

    public final int action;
    public final VideoListAdapter.VideoViewHolder holder;

    public ItemClickListener(final VideoListAdapter.VideoViewHolder holder, final int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        switch (action) {
            case 0:
            {
                final VideoListAdapter adapter = holder.adapter;
                // In selection mode a tap only toggles selection, and no screen opens.
                if (adapter.selectionMode) {
                    VideoListAdapter.toggleSelection(adapter, holder.getLayoutPosition());
                    return;
                }

                final File file = adapter.getItem(holder.getLayoutPosition());
                // Get file path
                final MyAlbumMVActivity activity = ((AlbumSelectionTitleUpdater) adapter.listener).activity;
                final String filePath = file.getAbsolutePath();

                final Intent intent = new Intent(activity, SaveMVActivity.class);
                intent.putExtra("file", filePath);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            }
            case 1:
            {
                final VideoListAdapter adapter = holder.adapter;
                final VideoListAdapter.SelectionListener listener = adapter.listener;
                final File file = adapter.getItem(holder.getLayoutPosition());
                // Get file path
                final MyAlbumMVActivity activity = ((AlbumSelectionTitleUpdater) listener).activity;
                // Only this branch debounces; a fast repeat click is dropped without any feedback.
                if (!ClickGuard.isFastClick()) {
                    final String filePath = file.getAbsolutePath();
                    final Intent intent = new Intent(activity, PlayerMVActivity.class);
                    intent.putExtra("file", filePath);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                break;
            }
            case 2:
            {
                // The file is fetched from this position now, so the menu acts on the file that
                // was clicked even if the list changes while the menu is open.
                final int pos = holder.getLayoutPosition();
                final VideoListAdapter adapter = holder.adapter;
                final File file = adapter.getItem(pos);

                final ContextThemeWrapper wrapper =
                        new ContextThemeWrapper(adapter.context, R.style.PopupMenu);
                final PopupMenu popup = new PopupMenu(wrapper, v);
                popup.getMenuInflater().inflate(R.menu.menu_item_studio, popup.getMenu());

                // Force the popup to show item icons
                try {
                    // Reflection reaches PopupMenu's private mPopup helper and calls
                    // setForceShowIcon(true) on it; if the field or method can't be found, the
                    // exception is swallowed and the menu shows without icons.
                    final Field mFieldPopup = PopupMenu.class.getDeclaredField("mPopup");
                    mFieldPopup.setAccessible(true);
                    final Object menuPopupHelper = mFieldPopup.get(popup);
                    final Class[] classes = new Class[]{boolean.class};
                    menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", classes)
                            .invoke(menuPopupHelper, true);
                } catch (final Exception ignored) {
                }

                // Xử lý click vào item trong menu
                popup.setOnMenuItemClickListener(new VideoItemMenuListener(adapter, file));

                popup.show();
                break;
            }
            default:
            {
                // Any action value other than 0, 1 or 2 lands here, whether or not selection mode
                // is on.
                VideoListAdapter.toggleSelection(holder.adapter, holder.getLayoutPosition());
                break;
            }
        }
    }
}
