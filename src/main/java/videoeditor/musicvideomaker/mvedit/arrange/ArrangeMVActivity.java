/*
 * Shows the photos passed in the PHOTO extra in a list the user can reorder by dragging. initViews
 * sets the adapter on the RecyclerView and attaches an ItemTouchHelper whose ItemDragCallback is
 * built on that same adapter. Back and done clicks go to ArrangeClickListener with codes 0 and 1.
 */
package videoeditor.musicvideomaker.mvedit.arrange;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import unnamed.ArrangeBinding;
import unnamed.ArrangeClickListener;
import unnamed.BaseBindingActivity;
import unnamed.ImageAdapter;
import unnamed.ItemDragCallback;

import videoeditor.musicvideomaker.mvedit.R;

public class ArrangeMVActivity extends BaseBindingActivity {
    public ImageAdapter photoAdapter;
    public static final int DEFAULT_VALUE = 0;
    @Override
    public final ViewBinding createBinding() {
        // All five views must exist, or a NullPointerException names the first one missing.
        // layoutHeader and tvTitle are only checked; they are not kept in the binding.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_reorder, null, false);
        int id = R.id.btnBack;
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            id = R.id.btnDone;
            ImageView btnDone = (ImageView) ViewBindings.findChildViewById(view, R.id.btnDone);
            if (btnDone != null) {
                id = R.id.layoutHeader;
                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutHeader) != null) {
                    id = R.id.rvPhoto;
                    RecyclerView rvPhoto = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvPhoto);
                    if (rvPhoto != null) {
                        id = R.id.tvTitle;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvTitle) != null) {
                            return new ArrangeBinding((ConstraintLayout) view, btnBack, btnDone, rvPhoto);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public final boolean usesSlideTransition() {
        return true;
    }
    @Override
    public final void initViews() {
        Intent intent = getIntent();
        // getExtras() is null when the intent carries no extras, and this line then throws, so
        // callers must put the PHOTO string list in the intent.
        ArrayList<String> photos = intent.getExtras().getStringArrayList("PHOTO");
        photoAdapter = new ImageAdapter(this, photos);
        ((ArrangeBinding) binding).rvPhoto.setAdapter(photoAdapter);
        // The drag callback gets the same adapter instance that the RecyclerView shows, and the
        // helper is attached to that RecyclerView.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemDragCallback(photoAdapter));
        itemTouchHelper.attachToRecyclerView(((ArrangeBinding) binding).rvPhoto);
        ((ArrangeBinding) binding).btnBack.setOnClickListener(new ArrangeClickListener(this, 0));
        ((ArrangeBinding) binding).btnDone.setOnClickListener(new ArrangeClickListener(this, 1));
    }
}
