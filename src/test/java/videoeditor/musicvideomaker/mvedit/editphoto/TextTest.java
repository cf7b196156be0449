/*
 * Drives the photo editor under Robolectric through its text tools, on the 400×300 test photo.
 * Each test clicks a text button and fills in the separate input screen that the click starts. It
 * then checks the TextSticker that the editor's label view holds as current. The text() helper
 * joins the two activities: the editor's recorded start intent builds the input screen, and after
 * Done the looper is idled so the result reaches the editor. EventBus messages are collected in a
 * CropTest.Events registered before each test and unregistered after it, so the save test can read
 * the last one.
 */
package videoeditor.musicvideomaker.mvedit.editphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ColorAdapter;
import unnamed.TextStylePreset;
import unnamed.MessageEvent;
import unnamed.PhotoEditResult;
import unnamed.PhotoEditorBinding;
import unnamed.TextSticker;
import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.editphoto.edittext.EditTextMVActivity;

/** E8: text on photos, from the text input screen to the sticker the editor draws (default graphics mode). */
@RunWith(RobolectricTestRunner.class)
public class TextTest {
    /**
     * Collects what the editor posts on the default EventBus. It is registered in open and
     * unregistered in close, so no subscriber carries over from one test into the next.
     */
    final CropTest.Events events = new CropTest.Events();
    PhotoEditorMVActivity editor;
    PhotoEditorBinding binding;

    @Before
    public void open() throws Exception {
        EventBus.getDefault().register(events);
        // The photo editor as the movie maker opens it, on a 400×300 photo, with the photo shown.
        editor = CropTest.open(PhotoEditorMVActivity.class, new Intent(RuntimeEnvironment.getApplication(), PhotoEditorMVActivity.class)
                .putExtra("photoPath", CropTest.photo()).putExtra("position", 1));
        binding = (PhotoEditorBinding) editor.binding;
        // The photo loads asynchronously, so this idles up to 300 rounds until the image view has
        // a drawable. The assert then fails setup if the photo never appeared.
        for (int i = 0; i < 300 && binding.imageView.getDrawable() == null; i++) CropTest.idle();
        assertNotNull("photo shown", binding.imageView.getDrawable());
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(events);
        CropTest.closeAll();
    }

    /** Clicks a text button of the editor, types into the screen it opens, Done: the sticker selected after it. */
    TextSticker text(View button, String text, String prefilled) throws Exception {
        button.performClick();
        // Robolectric does not launch the input screen itself. The intent the editor recorded as
        // started is taken and the activity is built from it, so the screen sees exactly the
        // extras the editor sent.
        EditTextMVActivity screen = CropTest.open(EditTextMVActivity.class, shadowOf(editor).getNextStartedActivity());
        EditText field = screen.findViewById(R.id.edAddText);
        // Shows what the screen holds before typing: empty for a new text, or the selected
        // sticker's text when editing.
        assertEquals(prefilled, field.getText().toString());
        field.setText(text);
        screen.findViewById(R.id.btnDoneAddText).performClick();
        // Done must finish the screen. The idle afterwards delivers its result to the editor
        // before the current sticker is read.
        assertTrue(screen.isFinishing());
        CropTest.idle();
        // Returns whichever sticker is current after Done, so the same helper serves add (a new
        // sticker) and edit (the existing one).
        return (TextSticker) binding.labelView.getCurrentSticker();
    }

    static void pick(View panelButton, RecyclerView list, int n) throws Exception {
        panelButton.performClick();
        CropTest.idle();
        // The item at position n must already be bound after the idle. For an item not laid out,
        // findViewHolderForAdapterPosition returns null and this line would throw.
        list.findViewHolderForAdapterPosition(n).itemView.performClick();
    }

    @Test
    public void addedTextBecomesASelectedStickerAndEditChangesIt() throws Exception {
        TextSticker hello = text(binding.layoutEditPhotoMenu.menuText, "Hello", "");
        assertEquals("Hello", hello.text);
        assertSame("text handles, with Edit", editor.textMenuItems, binding.labelView.icons);
        // A new text gets a typeface of its own, not the platform default.
        assertTrue(hello.textPaint.getTypeface() != null && hello.textPaint.getTypeface() != Typeface.DEFAULT);
        // Add in the text tool panel makes a second sticker rather than replacing the first.
        TextSticker two = text(binding.layoutEditTextTool.llAddtextAdd, "Hello\nWorld", "");
        assertNotSame(hello, two);
        assertEquals("Hello\nWorld", two.text);
        assertEquals(2, binding.labelView.stickers.size());
        assertEquals(2, two.staticLayout.getLineCount());
        // Two lines' height (the box itself is sized from text bounds the default graphics mode doesn't measure).
        assertEquals(2 * hello.staticLayout.getHeight(), two.staticLayout.getHeight());

        // Edit opens the screen prefilled with the selected sticker's text and writes the new text
        // back into that same sticker. Its layout shrinks to one line, the height of "Hello".
        TextSticker edited = text(binding.layoutEditTextTool.llAddtextEdit, "Hi", "Hello\nWorld");
        assertSame(two, edited);
        assertEquals("Hi", edited.text);
        assertEquals(1, edited.staticLayout.getLineCount());
        assertEquals(hello.staticLayout.getHeight(), edited.staticLayout.getHeight());
    }

    @Test
    public void fontColourPresetAndBoldEachChangeTheStickersPaint() throws Exception {
        TextSticker sticker = text(binding.layoutEditPhotoMenu.menuText, "Hello", "");
        Typeface first = sticker.textPaint.getTypeface();
        // Picks font 1. Only a change of typeface object is checked, not which font it is.
        pick(binding.layoutEditTextTool.llAddtextFont, binding.llEditorFont.rvFont, 1);
        assertNotSame(first, sticker.textPaint.getTypeface());

        pick(binding.layoutEditTextTool.llAddtextColor, binding.llEditorColor.rvColor, 4);
        // The expected colour is item 4 of the adapter, parsed the same way, so the test holds
        // whatever the palette contains.
        int colour = Color.parseColor(((ColorAdapter) binding.llEditorColor.rvColor.getAdapter()).getItem(4));
        assertEquals(colour, sticker.textPaint.getColor());

        pick(binding.layoutEditTextTool.llAddTextStyle, binding.llEditorStyle.rvStyleRandom, 1);
        // Style preset 1 of the editor's list is copied onto the sticker's fill colour, stroke and
        // shadow fields.
        TextStylePreset preset = editor.colorPresets.get(1);
        assertEquals(preset.textColor, sticker.textColor);
        assertEquals(preset.strokeWidth, sticker.strokeWidth, 0f);
        assertEquals(preset.strokeColor, sticker.strokeColor);
        assertEquals(preset.shadowRadius, sticker.shadowRadius, 0f);

        // The default graphics mode keeps no fake-bold flag or shadow on a Paint: the sticker's own record of them.
        assertFalse(sticker.isBold);
        binding.llEditorStyle.styleBold.performClick();
        // The bold button acts on the selected sticker.
        assertTrue(sticker.isBold);
    }

    @Test
    public void savingThePhotoDrawsTheTextSticker() throws Exception {
        TextSticker sticker = text(binding.layoutEditPhotoMenu.menuText, "Hello", "");
        // The sticker's draw lays its text out again when it has no layout: the sign that saving drew it.
        sticker.staticLayout = null;
        // Done saves the edited photo and posts the outcome on the EventBus. The last event
        // received is that result.
        binding.layoutEditPhotoMenu.btnDone.performClick();
        MessageEvent done = events.got.get(events.got.size() - 1);
        assertEquals("EDIT_PHOTO_SUCCESS", done.type);
        assertNotNull("drawn", sticker.staticLayout);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // A bounds-only decode reads the saved file's size without its pixels. The text is drawn
        // onto a photo kept at the original 400×300.
        BitmapFactory.decodeFile(((PhotoEditResult) done.data).photo, size);
        assertEquals(400, size.outWidth);
        assertEquals(300, size.outHeight);
    }
}
