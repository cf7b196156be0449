/*
 * Lets ImageAdapter items be dragged to reorder them, in four directions with swiping disabled.
 * onMove walks the dragged item to its target by adjacent swaps and then notifies the move. When
 * the gesture returns to idle after a drag, the whole adapter is refreshed so the position labels
 * rebind.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

public final class ItemDragCallback extends ItemTouchHelper.Callback {
    public final ImageAdapter adapter;
    /**
     * Records whether the last active gesture was a swipe; it is read only when the state returns
     * to idle.
     */
    public boolean swiping = false;

    public ItemDragCallback(ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // A swipe-flag value of 0 enables no swipe directions, which is why onSwiped has nothing
        // to do.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public final void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
    }

    @Override
    public final boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder srcViewHolder, @NonNull RecyclerView.ViewHolder targetViewHolder) {
        // Either position can be NO_POSITION (-1) during an adapter update; nothing is moved then.
        int fromPosition = srcViewHolder.getBindingAdapterPosition();
        int toPosition = targetViewHolder.getBindingAdapterPosition();
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        try {
            // Shift the item one step at a time so the others keep their order
            if (fromPosition < toPosition) {
                // Example: moving position 1 to 3 in [A, B, C, D] swaps (1, 2) giving [A, C, B,
                // D], then (2, 3) giving [A, C, D, B]; B lands at 3 and C and D move up one.
                for (int pos = fromPosition; pos < toPosition; pos++) {
                    Collections.swap(adapter.getItems(), pos, pos + 1);
                }
            } else {
                for (int pos = fromPosition; pos > toPosition; pos--) {
                    Collections.swap(adapter.getItems(), pos, pos - 1);
                }
            }
            // Runs only when every swap succeeded, since an exception skips straight to the catch.
            adapter.notifyItemMoved(fromPosition, toPosition);
        } catch (Exception unused) {
        }
        // Reports the move as handled, even when the swap failed.
        return true;
    }

    @Override
    public final void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public final void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // State 1 is swipe and sets swiping to true. State 2 is drag and sets it to false.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            boolean swipe = true;
            if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
                if (actionState != ItemTouchHelper.ACTION_STATE_DRAG) {
                    return;
                }
                swipe = false;
            }
            swiping = swipe;
        } else if (!swiping) {
            adapter.notifyDataSetChanged();
        }
    }
}
