package alnenia.app.notebook.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes background pictures no larger than they are shown.
 */
public class BitmapUtil
{
    /**
     * Decodes a picture for the whole window.
     */
    public static Bitmap createBg(String path)
    {
        return createBg(path, StaticProvider.getWindowWidth(), StaticProvider.getWindowHeight());
    }

    /**
     * Decodes a picture sampled down by the largest power of two that keeps it at least
     * width x height, e.g. 1080x1920 for a 154x154 cell is sampled by 4 to 270x480.
     */
    public static Bitmap createBg(String path, int width, int height)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= Math.max(width, 1)
                && options.outHeight / (options.inSampleSize * 2) >= Math.max(height, 1))
            options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
