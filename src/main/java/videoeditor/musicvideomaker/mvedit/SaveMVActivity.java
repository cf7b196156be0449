package videoeditor.musicvideomaker.mvedit;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;

import java.io.File;

import unnamed.ActionClickListener;
import unnamed.ActivitySaveBinding;
import unnamed.BaseBindingActivity;
import unnamed.OpenPlayerClickListener;

/**
 * The result screen of a saved video (absolute path in the "file" extra): a preview that opens
 * the player, share buttons, Home and back. The ids given to ActionClickListener pick the action.
 */
public class SaveMVActivity extends BaseBindingActivity {
    public static int requestCode = 0;
    /**
     * ActionClickListener id of the generic share; 0 to 8 are back, Home and the named apps.
     */
    public static final int SHARE_OTHER = 9;

    public String videoPath;
    public File videoFile;

    @Override
    public final ViewBinding createBinding() {
        return ActivitySaveBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initViews() {
        ActivitySaveBinding binding = (ActivitySaveBinding) this.binding;
        videoPath = getIntent().getStringExtra("file");
        videoFile = new File(videoPath);
        binding.tvPath.setText(videoPath);
        Glide.with(this).load(videoFile).into(binding.ivPreview);
        binding.layoutPreview.setOnClickListener(new OpenPlayerClickListener(this));
        binding.btnBack.setOnClickListener(new ActionClickListener(this, 0));
        binding.btnHome.setOnClickListener(new ActionClickListener(this, 1));
        binding.btnFacebook.setOnClickListener(new ActionClickListener(this, 2));
        binding.btnInstagram.setOnClickListener(new ActionClickListener(this, 3));
        binding.btnMessenger.setOnClickListener(new ActionClickListener(this, 5));
        binding.btnTwitter.setOnClickListener(new ActionClickListener(this, 6));
        binding.btnYoutube.setOnClickListener(new ActionClickListener(this, 7));
        binding.btnTiktok.setOnClickListener(new ActionClickListener(this, 8));
        binding.btnShareOther.setOnClickListener(new ActionClickListener(this, SHARE_OTHER));
    }
}
