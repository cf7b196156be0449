/*
 * Serves several unrelated callbacks from one class by casting its single target to whatever each
 * method needs: an interpolation string, a receiving View, the splash ProgressTask, the splash
 * activity, or another CallbackAdapter. Each instance therefore fits one role, and calling a
 * method whose cast does not match throws ClassCastException. The splash methods finish startup:
 * they start ad setup once, resume progress, and send the finished task on to the intro or home
 * screen.
 */
package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import videoeditor.musicvideomaker.mvedit.HomeMVActivity;
import videoeditor.musicvideomaker.mvedit.R;
import videoeditor.musicvideomaker.mvedit.SplashMVActivity;
import videoeditor.musicvideomaker.mvedit.SplashMVActivity.ProgressTask;
import videoeditor.musicvideomaker.mvedit.extension.requestad.AppOpenAdManager;
import videoeditor.musicvideomaker.mvedit.introduction.IntroductionMVActivity;

public final class CallbackAdapter implements Interpolator, InputConnectionCompat.OnCommitContentListener, ConsentManager.ConsentCallback, AppOpenAdManager.AdDismissCallback, StickerCategoryAdapter.CategorySelectListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final float getInterpolation(float input) {
        // The target string is handed to the library with kind -1, and the interpolator is rebuilt
        // on every call.
        return Transition.getInterpolator(-1, (String) target).getInterpolation(input);
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        ContentInfoCompat payload = new ContentInfoCompat.Builder(new ClipData(inputContentInfo.getDescription(),
                new ClipData.Item(inputContentInfo.getContentUri())), ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(inputContentInfo.getLinkUri()).setExtras(opts).build();
        // performReceiveContent returns whatever the view did not consume, so any other result,
        // including null when everything was taken, reports true; getting the same payload back
        // reports false, which lets the keyboard fall back.
        return ViewCompat.performReceiveContent((View) target, payload) != payload;
    }

    @Override
    public final void onComplete() {
        ProgressTask task = (ProgressTask) target;

        SplashMVActivity activity = task.activity;
        // A missing flag counts as false, so a fresh install is sent to the intro.
        boolean hasCompletedIntro = SharedPrefs.getDefault().getValue("INTRO_COMPLETE", Boolean.class, false);
        if (!hasCompletedIntro) {
            activity.startActivity(new Intent(activity, IntroductionMVActivity.class));
        } else {
            activity.startActivity(new Intent(activity, HomeMVActivity.class));
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        // Finishing the splash keeps Back from returning to it.
        activity.finish();
    }

    public final void initializeAds(FormError error) {
        SplashMVActivity activity = (SplashMVActivity) target;

        if (error != null) {
            LogUtils.e(String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        }
        LogUtils.e("App initializeMobileAdsSdk");
        // getAndSet lets the SDK init thread start at most once, however many times this method
        // runs.
        if (!activity.adsInit.getAndSet(true)) {
            new Thread(new SplashAdInitTask(activity)).start();
        }
        Runnable progressTask = activity.progressRunnable;
        // Progress resumes even after a consent error, so that error does not hold up startup.
        if (progressTask != null) {
            Handler handler = activity.handler;
            if (handler != null) {
                handler.postDelayed(progressTask, 0L);
            }
        }
    }

    /**
     * The target here is another CallbackAdapter whose own target must be the splash activity; the
     * form error is passed on so that it gets logged.
     */
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ((CallbackAdapter) target).initializeAds(formError);
    }
}
