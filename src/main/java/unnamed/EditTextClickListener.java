package unnamed;

import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;

import videoeditor.musicvideomaker.mvedit.editphoto.edittext.EditTextMVActivity;

/**
 * Buttons of the text input screen. 0 leaves with nothing; 1 posts the typed text as ADD_TEXT, or
 * as EDIT_TEXT when the screen was opened with a text, and leaves. Blank text is not posted.
 */
public final class EditTextClickListener implements View.OnClickListener {
    public final EditTextMVActivity activity;
    public final int action;

    public EditTextClickListener(EditTextMVActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ActivityEditTextBinding binding = (ActivityEditTextBinding) activity.binding;
        if (action == 1) {
            String text = binding.edAddText.getText().toString();
            if (!text.trim().isEmpty()) {
                // The line count is at least the number of typed lines, also before the field has
                // been laid out (getLineCount is 0 then), so it can be used as a divisor.
                int lines = Math.max(binding.edAddText.getLineCount(), text.split("\n", -1).length);
                TextData old = activity.getIntent().getParcelableExtra("textData");
                String type = old != null ? "EDIT_TEXT" : "ADD_TEXT";
                EventBus.getDefault().post(new MessageEvent(type, new TextData(text, lines)));
            }
        }
        KeyboardUtils.hideSoftInput(binding.edAddText);
        activity.finish();
    }
}
