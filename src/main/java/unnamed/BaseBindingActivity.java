/*
 * Base activity that takes a view binding from the subclass, shows its root, and stays registered
 * with the default EventBus while alive. onCreate fixes the order: binding first, then
 * registration, then the content view, and initViews last, so initViews can already use binding
 * and its views.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import videoeditor.musicvideomaker.mvedit.PlayerMVActivity;
import videoeditor.musicvideomaker.mvedit.R;

public abstract class BaseBindingActivity<VB extends ViewBinding> extends AppCompatActivity {

    public VB binding;

    public abstract VB createBinding();

    public abstract void initViews();

    @Override
    public final void finish() {
        super.finish();
        // Only PlayerMVActivity gets the slide animation on close; it is applied after
        // super.finish() so it replaces the default exit transition.
        if (usesSlideTransition()) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        }
    }

    public boolean usesSlideTransition() {
        if (this instanceof PlayerMVActivity) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        EventBus.getDefault().register(this);
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


}
