/*
 * Drives the photo reorder screen with four entries a to d and checks what it posts on the
 * EventBus. Back finishes without posting, while a drag followed by Done posts one
 * UPDATE_LIST_PHOTO event with the new order and then finishes. The test object itself subscribes:
 * it registers before each test and unregisters after it, so events collects only what that test's
 * screens post. drag sends real touch events and starts the drag through the ItemTouchHelper
 * attached to the list, letting fake time pass between the steps so the helper can react.
 */
package videoeditor.musicvideomaker.mvedit.arrange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.MessageEvent;
import videoeditor.musicvideomaker.mvedit.R;

/** M3: ArrangeMVActivity as the movie maker's Reorder opens it (extra "PHOTO"). */
@RunWith(RobolectricTestRunner.class)
public class ArrangeTest {
    /**
     * Every MessageEvent posted while this object is registered, in the order they arrive.
     */
    final List<MessageEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The PHOTO extra holds four plain strings; the final assertion checks the order of these same
     * values.
     */
    static ArrangeMVActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArrangeMVActivity.class)
                .putStringArrayListExtra("PHOTO", new ArrayList<>(Arrays.asList("a", "b", "c", "d")));
        ArrangeMVActivity arrange = Robolectric.buildActivity(ArrangeMVActivity.class, intent).setup().get();
        idle(100);
        return arrange;
    }

    /** A finger drag of the row at from over the row at to, through the screen's ItemTouchHelper. */
    static void drag(RecyclerView rv, int from, int to) {
        View a = rv.getLayoutManager().findViewByPosition(from);
        View b = rv.getLayoutManager().findViewByPosition(to);
        // The gesture starts at the centre of row from; dx and dy are the offset from its top-left
        // corner to row to's, plus one pixel in x so the finger ends just inside the target. For
        // example, rows of the same top placed 100 px apart give dx 101 and dy 0.
        float x = a.getLeft() + a.getWidth() / 2f, y = a.getTop() + a.getHeight() / 2f;
        float dx = b.getLeft() - a.getLeft() + 1, dy = b.getTop() - a.getTop();
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ((ItemTouchHelper) rv.getItemDecorationAt(0)).startDrag(rv.getChildViewHolder(a));
        idle(50);
        // Two moves to the same point, 50 ms apart, give the helper time to pick the target and
        // swap; the 1000 ms idle after the release lets the drop animation and the adapter updates
        // finish.
        for (int i = 0; i < 2; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
            idle(50);
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle(1000);
    }

    @Test
    public void dragThenDonePostsTheNewOrderAndBackDiscards() {
        // Back on a fresh screen must finish it without posting anything.
        ArrangeMVActivity back = open();
        back.findViewById(R.id.btnBack).performClick();
        assertTrue(back.isFinishing());
        assertEquals(0, events.size());

        ArrangeMVActivity arrange = open();
        RecyclerView rv = arrange.findViewById(R.id.rvPhoto);
        // Dragging row 0 over row 2 moves a to index 2, giving b, c, a, d.
        drag(rv, 0, 2);
        List<String> numbers = new ArrayList<>();
        // After the move, the index labels read 1 to 4 by position, so the numbers follow the
        // rows' places and not the moved row.
        for (int i = 0; i < 4; i++) {
            numbers.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvIndex)).getText().toString());
        }
        assertEquals(Arrays.asList("1", "2", "3", "4"), numbers);

        arrange.findViewById(R.id.btnDone).performClick();
        // Done posts exactly one event, whose data is the reordered list.
        assertEquals(1, events.size());
        assertEquals("UPDATE_LIST_PHOTO", events.get(0).type);
        assertEquals(Arrays.asList("b", "c", "a", "d"), events.get(0).data);
        assertTrue(arrange.isFinishing());
    }
}
