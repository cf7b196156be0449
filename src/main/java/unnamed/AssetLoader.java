/*
 * Both helpers open the asset through the application context from Utils.getApp() in
 * try-with-resources, so the stream is closed on success and on error; an IOException is printed
 * and becomes null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads files from the app's assets: shader sources as text and lookup tables as bitmaps. A file
 * that cannot be read gives null.
 */
public final class AssetLoader {
    private AssetLoader() {
    }

    /**
     * Copies in 4096-byte chunks and decodes only once at the end, so a UTF-8 character split
     * across two chunks still comes out whole.
     */
    public static String readAsset(String path) {
        try (InputStream in = Utils.getApp().getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buff = new byte[4096];
            int read;
            while ((read = in.read(buff)) > 0) {
                out.write(buff, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * decodeStream also gives null, without throwing, when the bytes are not an image.
     */
    public static Bitmap loadBitmap(String path) {
        try (InputStream in = Utils.getApp().getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
