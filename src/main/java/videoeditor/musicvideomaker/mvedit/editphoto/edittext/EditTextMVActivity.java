/*
 * Shows a single-field text editor for the photo editor. start() puts a TextData under the
 * "textData" extra, and initViews reads that same key back to prefill the field. initViews then
 * opens the soft keyboard and attaches one EditTextClickListener to the back button and one to the
 * done button, told apart only by the int 0 or 1. createBinding must run first, because those
 * steps cast the binding to ActivityEditTextBinding and expect its views to be present.
 */
package videoeditor.musicvideomaker.mvedit.editphoto.edittext;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blankj.utilcode.util.KeyboardUtils;

import unnamed.ActivityEditTextBinding;
import unnamed.BaseBindingActivity;
import unnamed.EditTextClickListener;
import unnamed.TextData;

import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.editphoto.PhotoEditorMVActivity;

public class EditTextMVActivity extends BaseBindingActivity {
    @Override
    public final ViewBinding createBinding() {
        // The root is inflated with no parent, so it is not attached here; it must be a
        // LinearLayout because it is cast to one for the binding.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_photo_text_add, null, false);
        // missingId always holds the id being checked, so the exception names the first required
        // view that is missing.
        int missingId = R.id.btnBackAddText;
        ImageView btnBackAddText = ViewBindings.findChildViewById(view, R.id.btnBackAddText);
        if (btnBackAddText != null) {
            missingId = R.id.btnDoneAddText;
            ImageView btnDoneAddText = ViewBindings.findChildViewById(view, R.id.btnDoneAddText);
            if (btnDoneAddText != null) {
                missingId = R.id.edAddText;
                EditText edAddText = ViewBindings.findChildViewById(view, R.id.edAddText);
                if (edAddText != null) {
                    LinearLayout layout = (LinearLayout) view;
                    // tvTitle must exist, but it is only checked and is not passed into the
                    // binding.
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                        return new ActivityEditTextBinding(layout, btnBackAddText, btnDoneAddText, edAddText);
                    }
                    missingId = R.id.tvTitle;
                }
            }
        }
        // This is reached only when a lookup failed; missingId then names the view that was
        // missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * textData may be null; initViews then starts with an empty field instead of prefilled text.
     */
    public static void start(PhotoEditorMVActivity activity, TextData textData) {
        Intent intent = new Intent(activity, EditTextMVActivity.class);
        intent.putExtra("textData", textData);
        activity.startActivity(intent);
    }

    @Override
    public final void initViews() {
        TextData data = getIntent().getParcelableExtra("textData");
        // With data present, the cursor goes after the last character, so for the text "Hi"
        // setSelection gets 2 and typing appends.
        if (data != null) {
            ((ActivityEditTextBinding) binding).edAddText.setText(data.text);
            ((ActivityEditTextBinding) binding).edAddText.setSelection(data.text.length());
        } else {
            ((ActivityEditTextBinding) binding).edAddText.setText("");
        }
        // The field's keyboard opens at once; the back and done buttons below share one listener
        // class and differ only by its int argument, 0 or 1.
        KeyboardUtils.showSoftInput(((ActivityEditTextBinding) binding).edAddText);
        ((ActivityEditTextBinding) binding).btnBackAddText.setOnClickListener(new EditTextClickListener(this, 0));
        ((ActivityEditTextBinding) binding).btnDoneAddText.setOnClickListener(new EditTextClickListener(this, 1));
    }
}
