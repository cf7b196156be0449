package videoeditor.musicvideomaker.mvedit;

import com.blankj.utilcode.util.Utils;

import unnamed.SharedPrefs;

import videoeditor.musicvideomaker.mvedit.extension.requestad.AppOpenAdManager;

/**
 * The process's application object. It registers the default preferences file and holds the one
 * app-open ad manager that every screen reaches through {@link #instance}.
 */
public class Application extends android.app.Application {
    public static Application instance;
    /**
     * The only AppOpenAdManager; its skipNextForeground flag is the "user left the app on purpose"
     * flag that every ad click and share sets.
     */
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // blankj's own start-up provider is not merged into this manifest, so it is set up here.
        Utils.init(this);
        // SharedPrefs.getDefault reads this entry.
        SharedPrefs.instances.put("MySharedPreference", new SharedPrefs(this, "MySharedPreference"));
        appOpenAdManager = new AppOpenAdManager(this);
    }
}
