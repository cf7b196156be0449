/*
 * Loads one movie photo into a bitmap sized for the chosen aspect ratio and reports progress to a
 * BitmapLoadListener. load() compares the requested level with the current state. Depending on
 * that, it answers at once, upgrades through Glide in a LoadTask, or decodes the path itself on
 * the shared pool. Both loading paths end in BitmapProcessTask, which posts state, bitmap and
 * callbacks to the main looper. targetState, state and bitmap are shared by the caller, pool
 * threads and the main thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader extends ImageSource {
    public final Context context;

    /**
     * Output size, read by BitmapProcessTask; a ratio not matched below keeps 1080 by 1080.
     */
    public int width = 1080;
    public int height = 1080;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One pool for every loader, so the movie's photos share four threads.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

    public ImageLoader(Context context, String imagePath, String ratio) {
        super(imagePath);
        // Holding the application context lets a long load outlive the screen that started it
        // without keeping that screen alive.
        this.context = context.getApplicationContext();

        // "16:9" splits into "16" and "9"; a string with no colon gives only one part, so indexing
        // the second part fails.
        String[] ratioParts = ratio.split(":");

        // Parsed only so that a malformed ratio fails early.
        final int ratioWidth = Integer.parseInt(ratioParts[0]);
        final int ratioHeight = Integer.parseInt(ratioParts[1]);

        if (ratio.equals("1:1")) {
            width = 1080;
            height = 1080;
        } else if (ratio.equals("9:16")) {
            width = 1080;
            height = 1920;
        } else if (ratio.equals("16:9")) {
            width = 1920;
            height = 1080;
        } else if (ratio.equals("3:4")) {
            width = 1080;
            height = 1440;
        } else if (ratio.equals("4:3")) {
            width = 1440;
            height = 1080;
        }
    }

    @Override
    public final void load(int priority, BitmapLoadListener callback) {
        // targetState is stored first so that a pass already running sees the new level when it
        // delivers; in state 3, or any state not listed below, nothing else happens.
        targetState = priority;

        switch (state) {
            // Already fully loaded, so the callback is answered on the caller's thread without
            // using the pool.
            case 4: {
                if (priority == 4 && callback != null) {
                    callback.onLoaded(this, bitmap);
                } else if (priority == 2 && callback != null) {
                    callback.onReady(this);
                }
                break;
            }
            case 2: {
                if (priority == 4) {
                    // Submitted even with a null callback, so the bitmap is still built and
                    // stored.
                    executor.submit(new LoadTask(this, callback));
                } else if (priority == 2 && callback != null) {
                    callback.onReady(this);
                }
                break;
            }
            case -1:
            case 0: {
                // This pass decodes the path itself, then builds and reports the bitmap as a full
                // load does.
                executor.submit(() -> {
                    // Marks the load as running, so later load() calls only update targetState.
                    state = 3;

                    String imagePath = path;
                    Bitmap decoded = null;

                    if (imagePath.startsWith("drawable://")) {
                        int resId = Integer.parseInt(imagePath.substring(11));
                        decoded = BitmapFactory.decodeResource(context.getResources(), resId);
                    } else if (imagePath.startsWith("file://")) {
                        imagePath = imagePath.substring(7);
                        decoded = BitmapFactory.decodeFile(imagePath);
                    } else if (imagePath.startsWith("http")) {
                        // The "http" prefix also matches https addresses.
                        try {
                            URL url = new URL(imagePath);
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                            InputStream inputStream = null;
                            try {
                                inputStream = connection.getInputStream();
                                decoded = BitmapFactory.decodeStream(inputStream);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // The stream is closed and the connection let go whether or not
                                // decodeStream returned normally.
                                if (inputStream != null) {
                                    try {
                                        inputStream.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                                connection.disconnect();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } catch (Throwable ignored) {
                            // Errors are swallowed so that the load is still reported.
                        }
                    } else {
                        // Any other path is read as a plain file path.
                        decoded = BitmapFactory.decodeFile(imagePath);
                    }
                    // A failed decode leaves decoded null, which sets state -1 and calls onError.
                    new BitmapProcessTask(new BitmapTarget(new LoadTask(this, callback)), decoded).run();
                });
                break;
            }
        }
    }
}
